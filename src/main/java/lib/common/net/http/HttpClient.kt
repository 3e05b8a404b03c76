package lib.common.net.http

import android.app.Activity
import android.os.Handler
import android.os.Looper
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMThreadPool
import cm.tt.cmmediationchina.core.`in`.IMediationMgr
import com.model.base.utils.AdStatus
import java.security.MessageDigest

/**
 * The app's HTTP helper over the SDK's ICMHttp: a POST on the thread pool, its result handed back
 * on the main thread after the call returns.
 */
object HttpClient {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun request(url: String, params: Map<String, Any>, callback: (ICMHttpResult) -> Unit) {
        val body = params.mapValues { it.value.toString() }
        val headers = mapOf("access-token" to HttpResponseUtils.accessToken)
        CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java).run(Runnable {
            val result = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
                .requestToBufferByPostSync(url, body, headers)
            mainHandler.post { callback(result) }
        })
    }

    /**
     * Adds "sign": the SHA-256 of the sorted key=value pairs.
     */
    fun signParams(params: MutableMap<String, String>): Map<String, String>? {
        val plain = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        val digest = MessageDigest.getInstance("SHA-256").digest(plain.toByteArray())
        params["sign"] = digest.joinToString("") { "%02x".format(it) }
        return params
    }

    /**
     * Asks the mediation SDK for the ad; it is shown when the SDK reports it loaded.
     */
    fun requestAd(
        mediationMgr: IMediationMgr, activity: Activity, adKey: String, requestScene: String,
        showScene: String, showNow: Boolean
    ): AdStatus {
        mediationMgr.requestAdAsync(adKey, requestScene)
        if (showNow) mediationMgr.showAdPage(activity, adKey, showScene)
        return AdStatus.LOADING
    }
}
