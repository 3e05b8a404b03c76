/*
 * Reports collection, mute and navigation events for the details page, using logEvent and
 * reportEvent from EventTracker.
 */
package app.track

import androidx.core.os.bundleOf
import org.json.JSONObject

object DetailTracker : EventTracker() {
    fun cancelCollection(source: String, showId: String = "") {
        // showId defaults to empty, so show_id is always present, and bundleToJson stores both
        // values as strings.
        logEvent("cancel_collection", bundleToJson(bundleOf("from" to source, "show_id" to showId)))
    }

    fun collect(source: String, showId: String = "") {
        logEvent("collection", bundleToJson(bundleOf("from" to source, "show_id" to showId)))
    }

    fun reportNoviceChart() {
        reportEvent("novice_chart")
    }

    fun reportMute(source: String) {
        // Builds the JSON directly, unlike the collection events, which go through a Bundle.
        logEvent("mute", JSONObject().apply {
            put("from", source)
        })
    }

    fun reportReturn() {
        reportEvent("return")
    }

    fun reportSlide() {
        reportEvent("slide")
    }

    override fun getPageName(): String {
        return PAGE_NAME
    }

    /**
     * getPageName returns this, so every event from this object is logged under details.
     */
    const val PAGE_NAME = "details"
}
