/*
 * Sends logout and feedback requests through HttpClient and reports each outcome as a boolean to
 * registered SettingListener observers. Both callbacks follow the same path: read the body, parse
 * it with Gson into BaseBean, then report success only when the HTTP result succeeded, code is 1
 * and msg is exactly "success". Any read or parse exception is swallowed, which leaves response
 * null and makes the listener receive false.
 */
package cm.largeboard.core.setting

import app.core.base.ApiUrls
import app.toggle.SettingListener
import app.toggle.SettingManager
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

internal class SettingMgr : CMObserver<SettingListener>(), SettingManager {

    override fun logout() {
        HttpClient.request(
            ApiUrls.getUrl("/api/v1/reading_news_elder/video_editor/logout"),
            mutableMapOf()
        ) { result ->
            var response: BaseBean<Any>? = null
            try {
                val body = HttpResponseUtils.readBody(result)
                // An empty body skips parsing, so response stays null and the result is reported
                // as false.
                if (body.isNotEmpty()) {
                    response = Gson().fromJson(body, LogoutResponseType().type)
                }
            } catch (e: Exception) {
            }
            notifyListener {
                // For example, code 1 with msg "ok" still reports false, because all three
                // conditions must hold.
                it.onLogoutResult(result.isSuccess && response?.code == 1 && "success" == response?.msg)
            }
        }
    }

    override fun submitFeedback(text: String, contact: String) {
        // The text and contact arguments are sent as the request's parameter map.
        HttpClient.request(
            ApiUrls.getUrl("/api/v1/reading_news_elder/video_editor/user_back/add"),
            mutableMapOf("text" to text, "contact" to contact)
        ) {
            var response: BaseBean<Any>? = null
            try {
                val body = HttpResponseUtils.readBody(it)
                if (body.isNotEmpty()) {
                    response = Gson().fromJson(body, SubmitSuggestResponseType().type)
                }
            } catch (e: Exception) {
            }
            notifyListener { listener ->
                listener.onFeedbackResult(
                    it.isSuccess
                            && response?.code == 1
                            && "success" == response?.msg
                )
            }
        }
    }

}
