/*
 * Logs wallpaper events under the wallpaper tag with no extra data.
 */
package app.common.track

import cm.lib.utils.UtilsLog

object WallpaperTracker {
    fun track(event: String) {
        UtilsLog.log("wallpaper", event, null)
    }

    fun trackSuccess() {
        track("success")
    }
}
