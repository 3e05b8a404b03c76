package app.track

import cm.lib.utils.UtilsJson
import org.json.JSONObject

/**
 * Reports the stages of a shumeng request: start, request id, request completion and end, with
 * shumeng_id attached where the caller supplies it.
 */
object ShumengTracker : EventTracker() {
    /**
     * success becomes result 1 or 0, and type is sent under the key times.
     */
    fun reportEnd(success: Boolean, type: Int, shumengId: String) {
        logEvent("end", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "result", if (success) 1 else 0)
            UtilsJson.JsonSerialization(this, "times", type)
            UtilsJson.JsonSerialization(this, "shumeng_id", shumengId)
        })
    }

    fun reportRequestComplete(shumengId: String) {
        logEvent("request_complete", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "shumeng_id", shumengId)
        })
    }

    fun reportRequestId() {
        reportEvent("request_id")
    }

    fun reportStart() {
        reportEvent("start")
    }

    override fun getPageName(): String {
        return "shumeng"
    }
}
