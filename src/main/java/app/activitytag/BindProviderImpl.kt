package app.activitytag

import android.app.Activity
import cm.lib.core.im.CMObserver
import wxauth.WeChatAuth

/**
 * WeChat authorisation: authorize asks WeChat for an auth code and hands it to the listeners.
 */
class BindProviderImpl : CMObserver<AuthCodeListener>(), WeChatAuthMgr {
    override fun authorize(activity: Activity) {
        WeChatAuth.authorize(activity) { code ->
            notifyListener { it.onAuthCode(code) }
        }
    }
}
