/*
 * Times how long the SDK's AppActivity stays in the foreground and reports that time. init
 * registers lifecycle callbacks. Each resume of an AppActivity stops any earlier timer, zeroes the
 * count and starts a new timer that adds one on every 1000 ms tick. Each pause stops the timer
 * and, if the page type is NEWS, reports typeId with the count converted to milliseconds.
 * setPageType and resetPageType only change what the next pause reports. All other activities are
 * ignored.
 */
package app.stay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.track.MainDetailTracker
import cm.largeboard.utils.PageType
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer
import com.baidu.mobads.sdk.api.AppActivity

class PageStayTracker : PageStayManager {

    private lateinit var mTimer: ICMTimer

    // seconds counted while the ad activity is in the foreground
    private var stayedSeconds = 0L

    private var pageType = PageType.NEWS

    /**
     * -1 marks "no id"; resetPageType puts this value back.
     */
    private var typeId = -1

    override fun setPageType(type: PageType, id: Int) {
        pageType = type
        typeId = id
    }

    override fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                if (activity !is AppActivity)
                    return
                mTimer.stop()
                when (pageType) {
                    PageType.NEWS -> {
                        // The count is whole ticks, so 4 ticks are reported as 4000 ms, and any
                        // part of a second after the last tick is dropped.
                        MainDetailTracker.reportFinish(typeId, stayedSeconds * 1000)
                    }
                    else -> {
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity !is AppActivity)
                    return
                if (::mTimer.isInitialized) {
                    mTimer.stop()
                }
                // The count is zeroed on each resume, so a pause reports only the most recent
                // foreground span.
                stayedSeconds = 0L
                mTimer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
                mTimer.start(0, 1000) {
                    stayedSeconds += 1
                }
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    override fun resetPageType(type: PageType) {
        setPageType(type, -1)
    }
}
