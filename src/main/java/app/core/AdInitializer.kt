package app.core

import android.app.Activity
import cm.lib.utils.UtilsLog

/**
 * Starts the ad SDK once the user agreed to the policy. The ad SDK here needs no set-up.
 */
object AdInitializer {
    fun init(activity: Activity) {
        UtilsLog.log("ad", "init", null)
    }
}
