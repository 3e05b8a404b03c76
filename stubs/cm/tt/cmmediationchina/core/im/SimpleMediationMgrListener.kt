// Stand-in for the ad mediation SDK (cm.tt.cmmediationchina): listener with empty defaults.
package cm.tt.cmmediationchina.core.im

import cm.tt.cmmediationchina.core.`in`.IMediationConfig

open class SimpleMediationMgrListener {
    open fun onAdLoaded(config: IMediationConfig, ext: Any?) {}
    open fun onAdFailed(config: IMediationConfig, code: Int, ext: Any?) {}
    open fun onAdImpression(config: IMediationConfig, ext: Any?) {}
    open fun onAdReward(config: IMediationConfig, ext: Any?) {}
    open fun onAdClosed(config: IMediationConfig, ext: Any?) {}
}
