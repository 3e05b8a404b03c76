package app.ad

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface BindManager : ICMMgr, ICMObserver<BindListener> {
    fun bind(activity: Activity, type: Int)
    fun unbind(type: Int)
    /**
     * Values passed as type to bind and to BindListener.
     */
    companion object{
        const val TYPE_ALIPAY = 1
        const val TYPE_WECHAT = 2
    }
}
