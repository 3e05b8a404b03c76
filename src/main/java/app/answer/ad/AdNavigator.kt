/*
 * Declares the ad actions callers depend on: opening an ad page by name, showing a rewarded ad
 * with a shown-or-not callback, preloading, and reacting to closing.
 */
package app.answer.ad

import androidx.appcompat.app.AppCompatActivity
import cm.lib.core.`in`.ICMObj

interface AdNavigator : ICMObj {

    fun openPage(pageName: String) // 跳转AD页面

    /**
     * ad_id	   广告id	string
     * reward_id 广告奖励ID
     * channel	渠道
     */
    fun showRewardAd(
        activity: AppCompatActivity,
        ad_id: String,
        reward_id: String,
        channel: String,
        callback: (showed: Boolean) -> Unit,
    )

    fun loadAd(callback: (loaded: Boolean) -> Unit)

    fun onAdClosed(callback: () -> Unit)
}
