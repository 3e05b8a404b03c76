package app.core

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * Styles the first occurrence of target in a SpannableString; nothing happens when target is absent.
 */
object SpanUtils {
    fun setForegroundColorSpan(span: SpannableString, target: String, @ColorInt color: Int) =
        setSpan(span, target, ForegroundColorSpan(color))

    fun setAbsoluteSizeSpan(span: SpannableString, target: String, sizeDp: Int) =
        setSpan(span, target, AbsoluteSizeSpan(sizeDp, true))

    /** style: a Typeface style such as Typeface.BOLD. */
    fun setStyleSpan(span: SpannableString, target: String, style: Int) = setSpan(span, target, StyleSpan(style))

    private fun setSpan(span: SpannableString, target: String, what: Any) {
        val start = span.indexOf(target)
        if (start < 0 || target.isEmpty()) return
        span.setSpan(what, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
