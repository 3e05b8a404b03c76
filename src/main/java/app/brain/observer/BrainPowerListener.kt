/*
 * Base listener whose onReady and onDelayed hooks are empty, so subclasses override only what they
 * need.
 */
package app.brain.observer

/**
 * 状态监听器
 */
open class BrainPowerListener {
    open fun onReady() {
    }

    open fun onDelayed() {
    }
}
