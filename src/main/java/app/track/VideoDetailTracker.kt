/*
 * Reports a show event with its channel id for the video_detail page.
 */
package app.track

import cm.lib.utils.UtilsJson
import org.json.JSONObject

object VideoDetailTracker : EventTracker() {
    fun reportShow(channelId: Int) {
        logEvent("show", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "channel_id", channelId)
        })
    }

    override fun getPageName(): String {
        return "video_detail"
    }
}
