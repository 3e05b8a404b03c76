/*
 * Contract for showing reward ads from an activity. The outcome comes back as a Boolean through
 * onResult, and separate callbacks can be set for loading and for failure.
 */
package app.reward2

import androidx.appcompat.app.AppCompatActivity
import cm.lib.core.`in`.ICMObj

interface RewardAdMgr : ICMObj {
    fun setLoadingCallback(onResult: (Boolean) -> Unit)

    /**
     * loadDraw defaults to false, so callers may leave it out.
     */
    fun showRewardAd(
        activity: AppCompatActivity,
        scene: String,
        adChannel: String,
        adId: String,
        loadDraw: Boolean = false,
        onResult: (Boolean) -> Unit
    )
    fun setFailCallback(callback: () -> Unit)
}
