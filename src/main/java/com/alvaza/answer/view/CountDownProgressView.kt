/*
 * Shows a progress bar that drains from startNum to endNum at one second per unit, swapping its
 * drawable once the value reaches the midpoint. The constructor inflates the layout and reads both
 * numbers and both drawables from XML attributes. start refills the bar and runs a ValueAnimator
 * whose updates set the progress, and stop cancels that animator.
 */
package com.alvaza.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CountDownProgressBinding
import com.alvaza.answer.R
import kotlin.math.absoluteValue

class CountDownProgressView(context : Context , attrs : AttributeSet) : LinearLayout(context , attrs) {
    private lateinit var binding : CountDownProgressBinding

    private var startNum : Int = 10
    private var endNum : Int = 0

    private var maxProgressBackground : Drawable? = null
    private var halfProgressBackground : Drawable? = null

    init {
        binding = CountDownProgressBinding.inflate(LayoutInflater.from(context) , this , false)
        addView(binding.root)

        context.obtainStyledAttributes(attrs, R.styleable.CountDownProgressView).let { attr ->
            startNum = attr.getInt(R.styleable.CountDownProgressView_startNum , 10)
            endNum = attr.getInt(R.styleable.CountDownProgressView_endNum , 0)

            maxProgressBackground = attr.getDrawable(R.styleable.CountDownProgressView_maxProgressBackground)
            halfProgressBackground = attr.getDrawable(R.styleable.CountDownProgressView_halfProgressBackground)

            attr.recycle()
        }

        binding.progressBar.progressDrawable = maxProgressBackground
    }

    private var animator : ValueAnimator? = null

    private fun onAnimationUpdate(animator : ValueAnimator) {
        val value = animator.animatedValue as Int
        // With startNum 10 and endNum 0, half is 5, so the second drawable is used from value 5
        // downwards; from 20 to 10 it is 15.
        val half = (startNum + endNum) / 2
        // Switch to the second drawable once the remaining progress reaches half of the range
        if (value <= half) {
            binding.progressBar.progressDrawable = halfProgressBackground
        }
        binding.progressBar.progress = value
    }

    fun start() {
        binding.progressBar.run {
            // Absolute values keep max non-negative; startNum 10 and endNum 0 give max 10, so the
            // bar starts full.
            max = maxOf(startNum.absoluteValue , endNum.absoluteValue)
            progress = max
            // Restores the first drawable, since an earlier run may have left the half drawable in
            // place.
            progressDrawable = maxProgressBackground
        }
        animator?.run {
            // Cancelling and detaching the old animator keeps two animations from writing to the
            // same bar.
            if (isStarted) {
                cancel()
                removeAllUpdateListeners()
            }
        }
        animator = ValueAnimator.ofInt(startNum , endNum).apply {
            // One second per unit: counting from 10 to 0 runs for 10000 ms.
            duration = (startNum - endNum).absoluteValue.toLong() * 1000L
            addUpdateListener(::onAnimationUpdate)
        }.also {
            it.start()
        }
    }

    fun stop() {
        // With its listeners removed, the cancelled animator no longer touches the bar; start
        // builds a new one.
        animator?.run {
            cancel()
            removeAllUpdateListeners()
        }
    }
}
