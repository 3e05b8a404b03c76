/*
 * Reports show, finish and main_detail events for the main_detail page, each carrying the channel
 * id.
 */
package app.track

import cm.lib.utils.UtilsJson
import org.json.JSONObject

object MainDetailTracker : EventTracker() {
    @JvmStatic
    fun reportFinish(channelId: Int, readTime: Long) {
        logEvent("finish", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "channel_id", channelId)
            // readTime is a Long here, unlike the Int taken by CashTaskTracker.reportReadFinish.
            UtilsJson.JsonSerialization(this, "readtime", readTime)
        })
    }

    @JvmStatic
    fun reportShow(channelId: Int) {
        logEvent("show", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "channel_id", channelId)
        })
    }

    @JvmStatic
    fun reportMainDetail(channelId: Int) {
        logEvent("main_detail", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "channel_id", channelId)
        })
    }

    override fun getPageName(): String {
        return "main_detail"
    }
}
