package app.activitytag

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Manager that binds an activity and has ActivityTagListener observers.
 */
interface ActivityTagMgr : ICMMgr, ICMObserver<ActivityTagListener> {
    fun bindActivity(activity: Activity)
}
