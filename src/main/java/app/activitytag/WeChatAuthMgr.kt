package app.activitytag

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Asks WeChat for an auth code from an activity; AuthCodeListener observers receive it.
 */
interface WeChatAuthMgr : ICMMgr, ICMObserver<AuthCodeListener> {
    fun authorize(activity: Activity)
}
