/*
 * Adds a pulsing scale effect to CountDownView: start runs the parent's start and then the
 * animation, stop cancels the animation before the parent's stop, and onFinish cancels it after
 * the parent finishes.
 */
package com.alvaza.answer.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnticipateInterpolator

class AnimatorCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CountDownView(context, attrs) {
    
    /**
     * Each axis goes from 1.2 to 0.8 to 0.5 over 1000 ms and repeats without end, so only a cancel
     * stops it.
     */
    private val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
        this, "scaleX", 1.2f, 0.8f, 0.5f
    ).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
    }
    
    private val scaleYAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(
            this, "scaleY", 1.2f, 0.8f, 0.5f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
    
    /**
     * Lazy, so the set is built on the first start or cancel; both axes share one anticipate
     * interpolator.
     */
    private val animatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            interpolator = AnticipateInterpolator()
        }
    }
    
    private fun startAnimatorSet() {
        animatorSet.start()
    }
    
    private fun cancelAnimatorSet() {
        animatorSet.cancel()
    }

    override fun onFinish() {
        super.onFinish()
        cancelAnimatorSet()
    }

    override fun start() {
        super.start()
        startAnimatorSet()
    }

    override fun stop() {
        cancelAnimatorSet()
        super.stop()
    }
}
