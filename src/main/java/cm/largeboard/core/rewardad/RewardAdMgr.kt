/*
 * Shows one rewarded ad at a time through the mediation manager and reports the outcome to a
 * callback supplied by the caller. showRewardAd resets the per-ad state, subscribes adListener and
 * requests the ad. If the ad is still loading, the loaded event later shows it and clears the
 * loading flag. Events are filtered by the current adKey: a reward sets rewarded, and a close
 * passes rewarded to the close callback and unsubscribes. The loading and fail callbacks are set
 * separately and stay in place across calls.
 */
package cm.largeboard.core.rewardad

import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.getMediationMgr
import cm.tt.cmmediationchina.core.im.SimpleMediationMgrListener
import cm.tt.cmmediationchina.core.`in`.IMediationConfig
import cm.tt.cmmediationchina.core.`in`.IMediationMgr
import com.model.base.utils.AdStatus
import lib.common.net.http.HttpClient

class RewardAdMgr : app.reward2.RewardAdMgr {
    /**
     * When true, each impression of the current ad starts a fresh async request for the same key
     * with the "impression" scene.
     */
    private var reportImpression = false

    val mediationMgr :IMediationMgr = getMediationMgr()

    private var adKey = ""

    private var showScene = ""

    private var closeCallback: (Boolean) -> Unit = {}

    private var failCallback: () -> Unit = {}

    private var loadingCallback: (Boolean) -> Unit = {}

    private val adListener = object :SimpleMediationMgrListener(){
        override fun onAdClosed(config: IMediationConfig, ext: Any?) {
            if (isCurrentAd(config)){
                if (autoClose) {
                    // Both branches pass the same flag; it is true only if onAdReward fired for
                    // this key before the close.
                    closeCallback.invoke(rewarded)
                }else {
                    closeCallback.invoke(rewarded)
                }
                mediationMgr.removeListener(this)
            }
        }

        override fun onAdFailed(config: IMediationConfig, code: Int, ext: Any?) {
            if (isCurrentAd(config)) {
                failCallback.invoke()
            }
        }

        override fun onAdImpression(config: IMediationConfig, ext: Any?) {
            if (isCurrentAd(config)&& reportImpression) {
                mediationMgr.requestAdAsync(adKey, "impression")
            }
        }

        override fun onAdLoaded(config: IMediationConfig, ext: Any?) {
            // loadingAd is set only when requestAd returned LOADING, so the ad is shown here at
            // most once per request.
            if (isCurrentAd(config)&& loadingAd) {
                loadingAd = false
                mediationMgr.showAdPage(activity, config.adKey, showScene)
                loadingCallback.invoke(false)
            }
        }

        override fun onAdReward(config: IMediationConfig, ext: Any?) {
            if (isCurrentAd(config)) {
                rewarded = true
            }
        }
    }

    private fun isCurrentAd(config: IMediationConfig): Boolean {
        return config.adKey == this.adKey
    }

    private var activity: AppCompatActivity? = null
    private var autoClose = true

    override fun showRewardAd(
        activity: AppCompatActivity,
        adKey: String,
        requestScene: String,
        showScene: String,
        report: Boolean,
        callBack: (Boolean) -> Unit
    ) {
        reportImpression = report
        this.activity = activity
        this.adKey = adKey
        autoClose = true
        this.showScene = showScene
        closeCallback = callBack
        // Reset before requesting, so a reward from an earlier show cannot reach this callback.
        rewarded = false
        loadingAd = false
        mediationMgr.addListener(activity,adListener)
        val status = HttpClient.requestAd(mediationMgr,activity,this.adKey,requestScene,showScene,false)
        // Only LOADING arms the onAdLoaded path and sends true to the loading callback; onAdLoaded
        // later sends false.
        if (status == AdStatus.LOADING) {
            loadingAd = true
            loadingCallback.invoke(true)
        }
    }

    private var rewarded = false

    private var loadingAd = false

    override fun setLoadingCallback(block: (Boolean) -> Unit) {
        loadingCallback = block
    }

    override fun setFailCallback(block: () -> Unit) {
        failCallback = block
    }
}
