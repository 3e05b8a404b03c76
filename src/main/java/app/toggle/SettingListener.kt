/*
 * Observer callbacks for logout and feedback results, with empty defaults so implementers override
 * only what they need.
 */
package app.toggle

interface SettingListener {
    fun onLogoutResult(success: Boolean) {
    }

    fun onFeedbackResult(success: Boolean) {
    }
}
