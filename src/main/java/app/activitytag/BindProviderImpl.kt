package app.activitytag

import android.app.Activity
import cm.lib.core.im.CMObserver
import wxauth.WeChatAuth

/**
 * WeChat authorisation: bindActivity asks WeChat for an auth code and hands it to the listeners.
 */
class BindProviderImpl : CMObserver<ActivityTagListener>(), ActivityTagMgr {
    override fun bindActivity(activity: Activity) {
        WeChatAuth.authorize(activity) { code ->
            notifyListener { it.onTagChanged(code) }
        }
    }
}
