/*
 * Lets the owner turn off a ViewPager's finger swiping with setNoScroll. While it is off, both
 * touch hooks return false without calling the ViewPager code, so drags never move the pager.
 */
package app.common.tab

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be switched off.
 */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * False by default, so the pager swipes normally until setNoScroll(true).
     */
    private var noScroll = false

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    /**
     * When noScroll is set, the short-circuit skips super, so the pager neither consumes nor
     * tracks the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = !noScroll && super.onTouchEvent(ev)

    /**
     * Returning false lets touches pass through to child views, so taps inside pages still work
     * while swiping is off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !noScroll && super.onInterceptTouchEvent(ev)
}
