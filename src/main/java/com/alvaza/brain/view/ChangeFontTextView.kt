package com.alvaza.brain.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.common.font.FontLevelStore

/**
 * A text view whose layout text size is scaled by the chosen font level.
 */
class ChangeFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * FontLevelStore.getTextScale())
    }
}
