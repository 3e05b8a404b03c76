/*
 * A blank view whose height is always forced to the status bar height from StatusBarHelper, while
 * its width follows the parent's spec.
 */
package com.alvaza.brain.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.statusbar.StatusBarHelper

class StatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(StatusBarHelper.getStatusBarHeight(), MeasureSpec.EXACTLY))
    }
}
