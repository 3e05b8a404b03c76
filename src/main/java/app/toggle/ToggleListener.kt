package app.toggle

/**
 * Both callbacks have empty defaults, so implementers override only what they need.
 */
interface ToggleListener {
    fun onEnabledChanged(success: Boolean) {
    }

    fun onVisibleChanged(success: Boolean) {
    }
}
