/*
 * Builds a row of title tabs from TabManager's configuration and keeps their colors in step with a
 * ViewPager. setupWithViewPager creates one equal-width TextView per tab and wires clicks to the
 * listener. It also registers a page listener that calls setCurrentTab, which colors the selected
 * tab and resets the rest.
 */
package app.common.tab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cm.largeboard.R

/**
 * The main screen's tab bar: one title per tab, the selected one highlighted.
 */
class MainTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Read at click time rather than when tabs are built, so a listener set after
     * setupWithViewPager still receives clicks.
     */
    private var onTabClick: ((View, Int) -> Unit)? = null

    fun setOnTabClickListener(listener: (View, Int) -> Unit) {
        onTabClick = listener
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        // Clears earlier tabs, so a repeat call rebuilds the row instead of appending to it. The
        // page listener added below is not removed, so each call adds one more.
        removeAllViews()
        val config = TabManager.createTabConfig()
        for (i in 0 until config.tabCount()) {
            val tab = TextView(context)
            tab.text = config.title(i)
            tab.gravity = Gravity.CENTER
            tab.textSize = 16f
            tab.setOnClickListener { onTabClick?.invoke(it, i) }
            // Width 0 with weight 1 gives every tab an equal share of the row. For example, four
            // tabs each take a quarter.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // onPageSelected does not fire for the page already showing, so no tab is colored until
        // setCurrentTab is called or the page changes.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setCurrentTab(position)
            }
        })
    }

    /**
     * Every child is cast to TextView, so adding a child of another type makes this throw. A
     * position outside 0 until childCount leaves every tab in the normal color.
     */
    fun setCurrentTab(position: Int) {
        for (i in 0 until childCount) {
            val color = if (i == position) R.color.tab_selected else R.color.tab_normal
            (getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * The bar shows no badges, so there is none to clear.
     */
    fun resetDot() {}
}
