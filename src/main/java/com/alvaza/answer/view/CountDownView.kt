/*
 * Text view that steps a number from startValue toward endValue once per second, showing it as
 * text when needChangeText is set and reporting each tick and the finish to a listener. Ticks are
 * Runnables posted on a LifecycleHandler, so bindLifecycle must be called before start. start
 * cancels pending ticks, resets to startValue and posts the first step after one second; each step
 * reposts itself until currentNumber equals endValue. Subclasses can override start, stop and
 * onFinish.
 */
package com.alvaza.answer.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alvaza.answer.R
import com.alvaza.answer.utils.LifecycleHandler

open class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var currentNumber = 0
    private var timerTask: Runnable? = null
    private var lifecycleHandler: LifecycleHandler? = null
    var startValue = 3
    var endValue = 1
    var needChangeText = true

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CountDownView).let { attr ->
            startValue = attr.getInt(R.styleable.CountDownView_startValue, 3)
            endValue = attr.getInt(R.styleable.CountDownView_endValue, 1)
            needChangeText = attr.getBoolean(R.styleable.CountDownView_isNeedChangeText, true)
            attr.recycle()
        }
    }

    /**
     * Equal values count as down, but then the first run finishes at once.
     */
    private fun isCountingUp(): Boolean {
        return startValue < endValue
    }

    private fun reset() {
        // This fires onTick with startValue straight away, before any delay.
        setCurrentNumber(startValue)
    }

    private fun setCurrentNumber(newNumber: Int) {
        currentNumber = newNumber
        if (needChangeText) {
            text = newNumber.toString()
        }
        listener?.onTick(currentNumber)
    }

    private inner class CountDownTask : Runnable {
        override fun run() {
            // Checked before stepping, so counting 3 to 1 shows 2, then 1, and the run one second
            // later finishes.
            if (currentNumber == endValue) {
                onFinish()
                listener?.onFinished()
                return
            }
            if (isCountingUp()) {
                setCurrentNumber(currentNumber + 1)
            } else {
                setCurrentNumber(currentNumber - 1)
            }
            lifecycleHandler?.postDelayed(this, 1000L)
        }
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Without this call, start posts nothing and the count never runs.
        lifecycleHandler = LifecycleHandler(lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                stop()
            }
        })
    }

    open fun start() {
        // Clearing the queue first keeps two CountDownTask chains from running at once.
        stop()
        reset()
        if (timerTask == null) {
            timerTask = CountDownTask()
        }
        lifecycleHandler?.run {
            postDelayed(timerTask!!, 1000L)
        }
    }

    open fun stop() {
        lifecycleHandler?.run {
            // Removes every queued tick, so the count freezes at its current number.
            removeCallbacksAndMessages(null)
        }
    }

    private var listener: OnTimerChangeListener? = null

    fun setOnTimerChangeListener(listener: OnTimerChangeListener) {
        this.listener = listener
    }

    open fun onFinish() {
    }

    interface OnTimerChangeListener {
        fun onTick(tickNumber: Int) {}
        fun onFinished() {}
    }

}
