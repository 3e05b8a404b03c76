package app.core

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Spans over the first occurrence of a target text; nothing when the text does not contain it.
 */
object SpanUtils {

    fun setClickableSpan(text: SpannableString, @ColorInt color: Int, target: String, underline: Boolean, onClick: () -> Unit) {
        val start = text.indexOf(target)
        if (start < 0) return
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
