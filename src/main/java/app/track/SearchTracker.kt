package app.track

import cm.lib.utils.UtilsJson
import org.json.JSONObject

/**
 * Reports search page events: page show, search and ranking clicks, and hot word clicks with their
 * rank.
 */
object SearchTracker : EventTracker() {
    fun reportRankingClick() {
        reportEvent("raking_click")
    }

    fun reportSearchClick() {
        reportEvent("search_click")
    }

    fun reportShow() {
        reportEvent("show")
    }

    /**
     * The hot word's 1-based rank is reported under the key seat_id.
     */
    fun reportWordClick(rank: Int) {
        logEvent("word_click", JSONObject().apply {
            // For example, a click on the third hot word sends seat_id 3.
            UtilsJson.JsonSerialization(this, "seat_id", rank)
        })
    }

    override fun getPageName(): String {
        return "search"
    }
}
