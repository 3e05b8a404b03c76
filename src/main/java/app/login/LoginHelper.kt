/*
 * Logs the app in and keeps the credentials the server returns. startLogin hands performLogin to
 * the library thread pool. performLogin builds a fixed parameter map, signs it and posts it
 * synchronously. It then parses the body into BaseBean<LoginResult> with Gson. Any access token
 * and device id are written to MMKV, and the token is also handed to HttpResponseUtils.
 */
package app.login

import android.text.TextUtils
import app.core.base.ApiUrls
import cm.largeboard.bean.LoginResult
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMThreadPool
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.isNotEmpty
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

object LoginHelper {
    fun startLogin() {
        UtilsLog.log("login", "request", null)
        // The post in performLogin blocks until the response arrives, so it runs on the pool
        // rather than on the caller's thread.
        CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java).run(LoginHelper::performLogin)
    }

    private fun performLogin() {
        val paraMap = mutableMapOf<String, String>().apply {
            put("place", "VIVO")
            // login_time is the current wall-clock time in milliseconds, sent as a decimal string.
            put("login_time", "${System.currentTimeMillis()}")
            put("edition", "5")
        }
        val url = ApiUrls.getUrl("/api/v1/reading_news_elder/video_editor/login")
        val params = HttpClient.signParams(paraMap)
        UtilsLog.logI("requestData", "request:$url\n para:$params")
        val httpClient = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
        val result = httpClient.requestToBufferByPostSync(url, params ,null)
        // The body carries the access token, so only its presence is logged
        UtilsLog.logI("requestData", "response:$url \n ${if (HttpResponseUtils.readBody(result).isNotEmpty()) "<body hidden>" else result.exception} ")
        // An empty body, a read error or malformed JSON all give null, so the log says failed and
        // nothing is stored.
        val response = try {
            val content = HttpResponseUtils.readBody(result)
            if (content.isEmpty()) {
                null
            } else {
                // The TypeToken keeps the generic LoginResult type, which Gson would otherwise
                // lose to erasure.
                val type = object : TypeToken<BaseBean<LoginResult>>() {}.type
                Gson().fromJson<BaseBean<LoginResult>>(content, type)
            }
        } catch (e: Exception) {
            null
        }
        UtilsLog.log("login", if (response?.code == 1) "success" else "failed", null)

        // Credentials are saved whenever they are non-empty, whether or not code was 1.
        val token = response?.data?.access_token.orEmpty()
        if (!TextUtils.isEmpty(token)) {
            UtilsMMkv.putString("access_token_key", token)
            HttpResponseUtils.setAccessToken(token)
        }

        val deviceId = response?.data?.user_device_id.orEmpty()
        if (!TextUtils.isEmpty(deviceId)) {
            UtilsMMkv.putString("device_id", deviceId)
        }
    }
}
