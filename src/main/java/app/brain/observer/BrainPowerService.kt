/*
 * Contract for the state-and-count monitor that BrainPowerListener observers subscribe to;
 * BrainPowerMonitor implements it.
 */
package app.brain.observer

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * 状态业务接口
 */
interface BrainPowerService : ICMMgr, ICMObserver<BrainPowerListener> {
    fun reset()

    fun setCount(count: Int)

    fun setState(state: Int)

    fun isIdle(): Boolean
}
