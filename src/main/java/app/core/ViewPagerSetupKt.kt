/*
 * Sets up a ViewPager2 so that neighbouring pages show at the sides. The inner RecyclerView, read
 * as the pager's first child, gets padding and stops clipping to it, and a margin transformer
 * spaces the pages apart.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import cm.largeboard.R

fun ViewPager2.setupPagerSpacing() {
    offscreenPageLimit = 1
    val recyclerView = getChildAt(0) as RecyclerView
    // The left and right padding is two 20dp values added together; the top and bottom padding is
    // 20dp plus 10dp.
    val paddingLeftRight =
        recyclerView.resources.getDimensionPixelOffset(R.dimen.common_20dp) + recyclerView.resources.getDimensionPixelOffset(
            R.dimen.common_20dp
        )
    val paddingTopBottom =
        recyclerView.resources.getDimensionPixelOffset(R.dimen.common_20dp) + recyclerView.resources.getDimensionPixelOffset(
            R.dimen.common_10dp
        )

    recyclerView.setPadding(
        paddingLeftRight,
        paddingTopBottom,
        paddingLeftRight,
        paddingTopBottom
    )
    recyclerView.clipToPadding = false

    val marginPx = resources.getDimension(R.dimen.common_20dp).toInt()
    val compositeTransformer = CompositePageTransformer()
    compositeTransformer.addTransformer(MarginPageTransformer(marginPx))
    setPageTransformer(compositeTransformer)
}
