/*
 * Callbacks for ad and reward events. Every method defaults to a no-op, so implementers override
 * only the events they need.
 */
package app.reward

import cm.largeboard.bean.InspireVideo
import cm.largeboard.core.charge.Type

interface RewardListener {
    fun onAdShown() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onVideoPrepared(video: InspireVideo?) {}
    fun onAdFailed(){}
    fun onRewardGranted(success: Boolean, type: Type, subType: Int, coin: Int, coinDetailId: Int){}
}
