/*
 * Binds and unbinds a payment account per bind type and passes the outcome to registered
 * BindListeners. bind asks that type's WeChatAuthMgr to authorize. The auth code it later delivers
 * comes back through the listener attached in init and goes to bindAccount. bindAccount posts the
 * code, parses the reply into BaseBean<BindPayBean> and, on status 1, stores the bind state and
 * calls onBound. unbind posts directly, with no authorization step, and clears the state on status
 * 1. The presenters map is filled once in init and only read afterwards.
 */
package cm.largeboard.core.bind

import android.app.Activity
import app.core.base.ApiUrls
import app.FactoryHolder
import app.account.AccountManager
import app.activitytag.AuthCodeListener
import app.activitytag.WeChatAuthMgr
import app.activitytag.BindProviderImpl
import app.ad.BindListener
import app.ad.BindManager
import app.track.CashTaskTracker
import app.core.showToast
import cm.largeboard.bean.BindPayBean
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

/**
 * Keeps one WeChatAuthMgr per bind type. Only type 2 is registered in init, so calls for any
 * other type find no manager and do nothing.
 */
class BindMgr : CMObserver<BindListener>(), BindManager {
    /**
     * Keys are the bind type used by bind and bindAccount; entries are added only in init.
     */
    private val presenters = HashMap<Int, WeChatAuthMgr>()

    private fun bindAccount(oauthCode: String, type: Int) {
        HttpClient.request(
            ApiUrls.getUrl(
                when (type) {
                    // Type 1 selects the Alipay path; every other type, including 2, selects the
                    // WeChat path.
                    1 -> ApiUrls.alipayBindPath()
                    else -> ApiUrls.wechatBindPath()
                }
            ),
            mapOf("oauth_code" to oauthCode, "type" to 1)
        ) { r ->
            // An empty or unparsable response body yields null
            val bean: BaseBean<BindPayBean>? = try {
                val json = HttpResponseUtils.readBody(r)
                if (json.isNotEmpty()) {
                    // The anonymous TypeToken keeps the full generic type, so Gson builds data as
                    // a BindPayBean rather than a plain map.
                    Gson().fromJson(json, object : TypeToken<BaseBean<BindPayBean>>() {}.type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            // A failed type-2 bind is reported before handleResult runs. Type-2 finish is also
            // reported inside handleResult with the parsed status.
            if (type == 2 && HttpResponseUtils.isFailed(bean)) {
                CashTaskTracker.reportWechatFinish(false)
            }
            HttpResponseUtils.handleResult(bean) {
                // A null bean or null data gives false, so nothing is stored and no listener is
                // told; a reply with status 0 still reports the finish for type 2.
                val success = bean?.data?.status == 1
                val accountManager = FactoryHolder.sInstance.createInstance(AccountManager::class.java)
                if (type == 2) {
                    CashTaskTracker.reportWechatFinish(success)
                    // The nickname is stored even when the bind did not succeed; a missing
                    // nickname is stored as an empty string.
                    accountManager.setWechatName(bean?.data?.nickname ?: "")
                }
                if (success) {
                    accountManager.setBindState(true, type)
                    "绑定成功".showToast()
                    // Listeners learn of a successful bind through onBound, carrying the
                    // bind type.
                    notifyListener {
                        it.onBound(type)
                    }
                }
            }
        }
    }

    init {
        presenters[2] =
            FactoryHolder.sInstance.createInstance(
                WeChatAuthMgr::class.java,
                BindProviderImpl::class.java
            )
        // Each listener captures its own map key, so a code from the type-2 manager is always
        // bound as type 2.
        for ((key,value) in presenters) {
            value.addListener(object :AuthCodeListener{
                override fun onAuthCode(authCode: String) {
                    bindAccount(authCode, key)
                }
            })
        }
    }

    override fun bind(activity: Activity, type: Int) {
        // An unregistered type gives null, so nothing is requested and no listener is called.
        presenters[type]?.authorize(activity)
    }

    override fun unbind(type: Int) {
        // 解绑
        HttpClient.request(
            ApiUrls.getUrl(
                when (type) {
                    // Uses the same path choice as bindAccount, but sends an empty code with type
                    // 0 instead of 1.
                    1 -> ApiUrls.alipayBindPath()
                    else -> ApiUrls.wechatBindPath()
                }
            ),
            mapOf("oauth_code" to "", "type" to 0)
        ) { r ->
            val bean: BaseBean<BindPayBean>? = try {
                val json = HttpResponseUtils.readBody(r)
                if (json.isNotEmpty()) {
                    Gson().fromJson(json, object : TypeToken<BaseBean<BindPayBean>>() {}.type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            HttpResponseUtils.handleResult(bean) {
                // Local bind state is cleared only when the server confirms with status 1.
                // Listeners then get onUnbound.
                if (bean?.data?.status == 1) {
                    val accountManager = FactoryHolder.sInstance.createInstance(AccountManager::class.java)
                    accountManager.setBindState(false, type)
                    "解绑成功".showToast()
                    notifyListener {
                        it.onUnbound(type)
                    }
                }
            }
        }
    }
}
