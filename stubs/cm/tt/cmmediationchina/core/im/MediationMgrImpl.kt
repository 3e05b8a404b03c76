// Stand-in for the ad mediation SDK (cm.tt.cmmediationchina): the mediation manager; every request loads and every shown page closes at once.
package cm.tt.cmmediationchina.core.im

import android.app.Activity
import cm.lib.core.im.CMObserver
import cm.tt.cmmediationchina.core.`in`.IMediationConfig
import cm.tt.cmmediationchina.core.`in`.IMediationMgr

class MediationMgrImpl : CMObserver<SimpleMediationMgrListener>(), IMediationMgr {
    override fun requestAdAsync(adKey: String, scene: String) = requestAdAsync(adKey, scene, 0, 0)

    override fun requestAdAsync(adKey: String, scene: String, widthDp: Int, heightDp: Int) {
        val config = IMediationConfig { adKey }
        mHandler.post { notifyListener { it.onAdLoaded(config, null) } }
    }

    override fun showAdPage(activity: Activity?, adKey: String, scene: String) {
        val config = IMediationConfig { adKey }
        mHandler.post {
            notifyListener { it.onAdImpression(config, null) }
            notifyListener { it.onAdReward(config, null) }
            notifyListener { it.onAdClosed(config, null) }
        }
    }
}
