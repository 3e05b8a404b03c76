package com.alvaza.brain.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid: hSpacing between columns (none at the outer edges), vSpacing
 * above every row but the first.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val hSpacing: Int,
    private val vSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = column * hSpacing / spanCount
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount
        outRect.top = if (position >= spanCount) vSpacing else 0
    }
}
