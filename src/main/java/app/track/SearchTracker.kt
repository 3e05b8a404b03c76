package app.track

import cm.lib.utils.UtilsJson
import org.json.JSONObject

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
     * wordId is reported under the key seat_id, not word_id.
     */
    fun reportWordClick(wordId: Int) {
        logEvent("word_click", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "seat_id", wordId)
        })
    }

    override fun getPageName(): String {
        return "search"
    }
}
