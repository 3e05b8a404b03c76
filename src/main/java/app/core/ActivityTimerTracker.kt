/*
 * Measures how long an AppActivity from the ad SDK stays in the foreground, and starts the
 * TYPE_TWO task through TaskMgr once five seconds have built up. When such an activity is created,
 * the lifecycle callbacks reset the count. On resume they restart the timer, which calls tick, but
 * only if the task can be claimed, and on pause they stop it. tick adds 1000 per call and fires
 * the task at 5000. Nothing is tracked until register has added the callbacks to the application.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.FactoryHolder
import app.task.TaskMgr

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer

import com.baidu.mobads.sdk.api.AppActivity

object ActivityTimerTracker {
    private val timer: ICMTimer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
    private var elapsedMs = 0

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            if (activity is AppActivity) {
                // Only creation resets the count, so pausing and resuming the same activity keeps
                // what it built up: three ticks, a pause, then two more ticks still reach 5000.
                elapsedMs = 0
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            if (activity is AppActivity) {
                val taskMgr = FactoryHolder.sInstance.createInstance(TaskMgr::class.java)
                if (taskMgr.canClaimTask(TaskMgr.TYPE_TWO)) {
                    timer.stop()
                    timer.start(0, 1000) { tick(taskMgr, it) }
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity is AppActivity) {
                timer.stop()
            }
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    // 每秒累计一次，满 5 秒后触发任务并停止计时
    private fun tick(taskMgr: TaskMgr, tickCount: Long) {
        elapsedMs += 1000
        if (elapsedMs >= 5000) {
            taskMgr.startTask(TaskMgr.TYPE_TWO)
            timer.stop()
            elapsedMs = 0
        }
    }

    fun register() {
        FactoryHolder.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun unregister() {
        FactoryHolder.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
