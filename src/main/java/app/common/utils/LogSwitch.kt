package app.common.utils

import android.os.SystemClock
import android.view.View
import app.core.base.ApiUrls
import app.core.showToast
import cm.lib.utils.UtilsLog

/**
 * A hidden switch: five taps, each within a second of the one before, write the app's version and
 * server host to the log and show them.
 */
class LogSwitch {
    private var taps = 0
    private var lastTap = 0L

    fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        taps = if (taps > 0 && now - lastTap <= 1000L) taps + 1 else 1
        lastTap = now
        if (taps < 5) return
        taps = 0
        val context = view.context
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val text = "$version ${ApiUrls.host}"
        UtilsLog.logI("LogSwitch", text)
        text.showToast()
    }
}
