/*
 * Cycles through the strings in array, one every 1.5 seconds, sliding each one up from the bottom
 * over 250 ms. startFlipping resets to the first string and posts a runnable that reposts itself.
 * stopFlipping removes that runnable and cancels the running slide. Because index is wrapped by
 * the current array size, replacing array while flipping takes effect on the next tick.
 */
package cm.largeboard.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class PopupTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var textView = TextView(context)
    private var animator: ValueAnimator? = null
    private val delayMillis = 1500L
    private var index = 0
    var array: Array<String> = emptyArray()
    private val switchRunnable: Runnable = SwitchRunnable(this)

    init {
        textView.gravity = Gravity.CENTER_HORIZONTAL
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            .apply { gravity = Gravity.CENTER })
    }

    private fun showNextText() {
        val count = getCount()
        // With an empty array a tick shows nothing, but SwitchRunnable still reposts, so flipping
        // picks up once array is filled.
        if (count == 0) return
        textView.translationY = 0.0F
        textView.text = array[index % count]
        val animator = ObjectAnimator.ofFloat(
            textView, "translationY", textView.measuredHeight.toFloat(), 0.0F
        )
        animator.duration = 250L
        animator.start()
        this.animator = animator
        index = (index + 1) % count
    }

    private fun getCount() = array.size

    fun startFlipping() {
        index = 0
        // Removing first keeps repeated calls from running two ticks per period.
        removeCallbacks(switchRunnable)
        postDelayed(switchRunnable, delayMillis)
    }

    fun stopFlipping() {
        removeCallbacks(switchRunnable)
        textView.translationY = 0.0F
        animator?.cancel()
    }

    private class SwitchRunnable(private val owner: PopupTextView) : Runnable {
        override fun run() {
            owner.showNextText()
            owner.postDelayed(this, owner.delayMillis)
        }
    }
}
