/*
 * Scales ViewPager2 pages for a carousel: the centred page is full size, and its neighbours shrink
 * toward 0.85 as they move away. The pivot shifts with position so that a shrinking page stays
 * anchored toward the centre page. Elevation puts the page nearest the centre on top.
 */
package app.core

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class CarouselPageTransformer : ViewPager2.PageTransformer {
    private val minScale = DEFAULT_SCALE

    override fun transformPage(view: View, position: Float) {
        // 给 ViewPager2 元素添加阴影
        view.elevation = -abs(position)
        val pageWidth = view.width
        view.pivotY = (view.height / 2).toFloat() // 垂直居中
        view.pivotX = (pageWidth / 2).toFloat() // 水平居中
        // 左滑
        if (position < -1) {
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) {
            // 从左侧拖动到中心时，pivotX 被加到ViewPager2中心。
            if (position < 0) {
                var scaleFactor = 1 + position
                // Maps distance to scale in a straight line: position -0.5 gives 1 + -0.5 = 0.5,
                // then 0.85 + 0.5 × 0.15 = 0.925.
                scaleFactor = minScale + scaleFactor * (1 - minScale)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // The pivot moves from the centre at 0 to the right edge at -1, matching the pivot
                // used below -1; at -0.5 it is 0.75 of the width.
                view.pivotX = pageWidth * (PIVOT_FACTOR * -position + PIVOT_FACTOR)
            } else {
                var scaleFactor = 1 - position
                scaleFactor = minScale + scaleFactor * (1 - minScale)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (PIVOT_FACTOR * (1 - position))
            }
        } else {
            // (1,+Infinity] 右滑
            // 设置pivotX为左边。
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }

    companion object {
        private const val DEFAULT_SCALE = 0.85f
        private const val PIVOT_FACTOR = 0.5f
    }
}
