/*
 * Reports video page events: show, slide and channel clicks, with the channel click made static
 * for Java callers.
 */
package app.track

import cm.lib.utils.UtilsJson
import org.json.JSONObject

object VideoTracker : EventTracker() {
    @JvmStatic
    fun reportChannelClick(channelId: Int) {
        logEvent("channel_click", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "channel_id", channelId)
        })
    }

    fun reportShow() {
        reportEvent("show")
    }

    fun reportSlide() {
        reportEvent("slide")
    }

    override fun getPageName(): String {
        return "video"
    }
}
