/*
 * A view measured to the status bar's height from StatusBarUtil in onMeasure, while its width
 * follows the parent's width spec as usual.
 */
package com.alvaza.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.statusbar.StatusBarUtil

class StatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                StatusBarUtil.getStatusBarHeight(), MeasureSpec.EXACTLY
            )
        )
    }
}
