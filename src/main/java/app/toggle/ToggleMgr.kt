package app.toggle

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Manager whose observers are ToggleListener instances registered through ICMObserver.
 */
interface ToggleMgr : ICMMgr, ICMObserver<ToggleListener> {
    fun logout()

    fun submitFeedback(text: String, contact: String)
}
