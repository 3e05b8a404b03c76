package app.ad

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface VideoAdManager : ICMMgr, ICMObserver<VideoAdListener> {
    fun showAd(activity: Activity, type: Int)
    fun setAdStatus(status: Int)
    /**
     * Values passed as type to showAd and to VideoAdListener.
     */
    companion object{
        const val TYPE_REWARD = 1
        const val TYPE_FULL_SCREEN = 2
    }
}
