/*
 * Implements the ad navigator by recording what callers pass instead of acting on it: openPage
 * keeps the message in errorMsg, and loadAd and onAdClosed keep their blocks in fields that other
 * code can read or invoke.
 */
package com.alvaza.answer.core.rewardad

import androidx.appcompat.app.AppCompatActivity
import app.answer.ad.AdNavigator

/**
 * 奖励广告管理器
 */
class RewardAdMgr : AdNavigator {

    var activity: AppCompatActivity? = null

    override fun openPage(msg: String) {
        this.errorMsg = msg
    }

    override fun showRewardAd(
        activity: AppCompatActivity,
        adKey: String,
        requestScene: String,
        showScene: String,
        callBack: (Boolean) -> Unit
    ) {
        // Only the activity is kept here; the key, the scenes and the callback are not stored.
        this.activity = activity
    }

    override fun loadAd(block: (Boolean) -> Unit) {
        loadingListener = block
    }

    override fun onAdClosed(block: () -> Unit) {
        adFailCallback = block
    }

    var errorMsg: String? = null

    var adKey: String = ""

    var showScene: String = ""

    var adLoaded: Boolean = false

    var adShowing: Boolean = false

    var adCloseCallback: (Boolean) -> Unit = {}

    var adFailCallback: () -> Unit = {}

    var loadingListener: (Boolean) -> Unit = {}

    var canShow: Boolean = true
}
