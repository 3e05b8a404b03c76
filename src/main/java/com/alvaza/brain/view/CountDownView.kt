/*
 * Text view that steps an integer one unit per second from startValue to endValue, counting up
 * when startValue is below endValue and down otherwise. start() resets the number and posts a
 * TickRunnable on the LifecycleHandler made by bindLifecycle. Each run changes the number, updates
 * the text and listener, and reposts itself until endValue is reached, then calls onFinish and the
 * listener. bindLifecycle must come before start, since with no handler nothing is posted.
 */
package com.alvaza.brain.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alvaza.brain.R
import com.alvaza.brain.utils.LifecycleHandler

/**
 * <p>
 * 倒计时控件
 */
open class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var currentNumber = 0

    /**
     * 起始值
     */
    var startValue = 3

    /**
     * 结束值默认值
     */
    var endValue = 1

    var needChangeText = true


    /**
     * Attribute defaults match the property defaults, and the typed array is recycled once read.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CountDownView)
        startValue = array.getInt(R.styleable.CountDownView_startValue, 3)
        endValue = array.getInt(R.styleable.CountDownView_endValue, 1)
        needChangeText = array.getBoolean(R.styleable.CountDownView_isNeedChangeText, true)
        array.recycle()
    }

    private var handler: LifecycleHandler? = null

    private fun isCountingUp(): Boolean {
        return startValue < endValue
    }

    private fun resetCurrentNumber() {
        setCurrentNumber(startValue)
    }

    /**
     * The listener hears every value even when needChangeText leaves the text unchanged.
     */
    private fun setCurrentNumber(value: Int) {
        currentNumber = value
        if (needChangeText) {
            text = value.toString()
        }
        listener?.onNumberChanged(value)
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        handler = LifecycleHandler(lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stop()
                }
            }
        })
    }


    /**
     * Example: with startValue 3 and endValue 1, the view shows 3 at once, 2 after one second and
     * 1 after two, and finishing runs after three; the stop() call first cancels any run already
     * pending.
     */
    open fun start() {
        stop()
        resetCurrentNumber()
        if (tickRunnable == null) tickRunnable = TickRunnable()
        handler?.postDelayed(this.tickRunnable!!, 1000)
    }

    private var tickRunnable: Runnable? = null

    /**
     * 1秒运行一次
     */
    inner class TickRunnable : Runnable {
        /**
         * If startValue equals endValue, the first run finishes without changing the number.
         */
        override fun run() {
            if (currentNumber != endValue) {
                if (isCountingUp()) setCurrentNumber(currentNumber + 1) else setCurrentNumber(
                    currentNumber - 1
                )
                handler?.postDelayed(this, 1000)
            } else {
                onFinish()
                listener?.onFinish()
            }
        }
    }

    open fun onFinish() {

    }

    open fun stop() {
        handler?.removeCallbacksAndMessages(null)
    }

    interface OnTimerChangeListener {
        fun onNumberChanged(number: Int) {}
        fun onFinish() {}
    }

    private var listener: OnTimerChangeListener? = null


    fun setOnTimerChangeListener(listener: OnTimerChangeListener) {
        this.listener = listener
    }
}
