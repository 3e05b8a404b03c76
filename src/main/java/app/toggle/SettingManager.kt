package app.toggle

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Manager whose observers are SettingListener instances registered through ICMObserver.
 */
interface SettingManager : ICMMgr, ICMObserver<SettingListener> {
    fun logout()

    fun submitFeedback(text: String, contact: String)
}
