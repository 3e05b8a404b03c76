/*
 * Measures how long a lifecycle owner stays resumed. onResume stamps the start time and onPause
 * stores the elapsed milliseconds. The duration is reported to MainTracker only when mTypePage is
 * PageId.EMPTY. A pause with no earlier resume measures from resumeTime 0.
 */
package cm.largeboard.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.core.page.PageId
import app.track.MainTracker

class PageTimeRecordObserver(val pageId: Int?, val mTypePage: PageId) : LifecycleObserver {
    var resumeTime: Long = 0
    var duration: Long = 0L

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner?) {
        duration = System.currentTimeMillis() - resumeTime
        if (mTypePage == PageId.EMPTY) {
            MainTracker.reportFinish(duration)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner?) {
        resumeTime = System.currentTimeMillis()
    }
}
