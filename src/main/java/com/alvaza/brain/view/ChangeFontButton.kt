package com.alvaza.brain.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.common.font.FontLevelStore

/**
 * A button whose layout text size is scaled by the chosen font level.
 */
class ChangeFontButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * FontLevelStore.getTextScale())
    }
}
