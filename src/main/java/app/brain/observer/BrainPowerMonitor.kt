/*
 * Tracks a state and a count and tells BrainPowerListener observers after each change, posting
 * through the base class handler. For example, setState(1) with count 0 schedules onDelayed. If
 * setCount(3) comes within 1000 ms, that call is dropped and onReady is sent.
 */
package app.brain.observer

import cm.lib.core.im.CMObserver

/**
 * 状态观察者实现
 */
class BrainPowerMonitor : CMObserver<BrainPowerListener>(), BrainPowerService {
    private var state: Int = 0
    private var count: Int = 0
    /**
     * One Runnable object is kept so that removeCallbacks can find the pending post and drop it.
     */
    private val delayedNotify = Runnable { notifyDelayed() }

    /**
     * Zeroes both fields without notifying listeners and without cancelling an onDelayed that is
     * already pending.
     */
    override fun reset() {
        state = 0
        count = 0
    }

    override fun setCount(count: Int) {
        this.count = count
        scheduleNotify()
    }

    override fun setState(state: Int) {
        this.state = state
        scheduleNotify()
    }

    private fun scheduleNotify() {
        // Idle means state 1 with count 0. Listeners then get onDelayed after 1000 ms. Any other
        // pair gets onReady at once. Each change drops an onDelayed still pending.
        mHandler.removeCallbacks(delayedNotify)
        if (isIdle()) {
            mHandler.postDelayed(delayedNotify, 1000)
        } else {
            notifyReady()
        }
    }

    private fun notifyReady() {
        notifyListener(Companion::dispatchReady)
    }

    private fun notifyDelayed() {
        notifyListener(Companion::dispatchDelayed)
    }

    override fun isIdle(): Boolean {
        return state == 1 && count == 0
    }

    private companion object {
        fun dispatchReady(listener: BrainPowerListener) {
            listener.onReady()
        }

        fun dispatchDelayed(listener: BrainPowerListener) {
            listener.onDelayed()
        }
    }
}
