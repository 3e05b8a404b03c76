/*
 * Adds a looping scale pulse to CountDownView. start() runs the parent's start first and then the
 * animators. stop() cancels the animators before the parent stops, while onFinish() cancels them
 * after the parent's finish handling. The set is built lazily on the first start or cancel, and it
 * drives both axes with one shared interpolator.
 */
package com.alvaza.brain.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnticipateInterpolator

/**
 * Countdown that pulses in scale. Pulsing starts with start() and is cancelled on finish or stop.
 */
class AnimatorCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CountDownView(context, attrs) {

    /**
     * Each cycle shrinks the view from 1.2 to 0.5 over 1000 ms, then snaps back to 1.2, because
     * the repeat mode is left at restart.
     */
    private val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.2f, 0.8f, .5f).apply {
        duration = 1000  // 动画持续时间
        repeatCount = ValueAnimator.INFINITE  // 无限循环
    }
    private val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1.2f, 0.8f, .5f).apply {
        duration = 1000  // 动画持续时间
        repeatCount = ValueAnimator.INFINITE  // 无限循环
    }

    private val animatorSet by lazy {
        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            interpolator = AnticipateInterpolator() // 使用非线性插值器
        }
    }

    private fun startAnimators() {
        animatorSet.start()
    }

    private fun cancelAnimators() {
       animatorSet.cancel()
    }

    override fun onFinish() {
        super.onFinish()
        cancelAnimators()
    }

    override fun start() {
        super.start()
        startAnimators()
    }

    override fun stop() {
        cancelAnimators()
        super.stop()
    }
}
