/*
 * Rounds the image's corners by clipping the view to a rounded outline, without changing the
 * bitmap.
 */
package com.alvaza.learning.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view with rounded corners (12dp).
 */
class RoundImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        // 12dp in pixels; for example, 36px on a density-3 screen.
        val radius = 12 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without clipping, the outline only shapes the shadow; with it, the corners cut the
        // image.
        clipToOutline = true
    }
}
