/*
 * Reports events from the main page: show, slide, finish with reading time, channel clicks, and
 * font, search and weather clicks.
 */
package app.track

import cm.lib.utils.UtilsJson
import org.json.JSONObject

object MainTracker : EventTracker() {
    /**
     * Only reportFinish is static for Java, so Java callers reach the other methods through
     * MainTracker.INSTANCE.
     */
    @JvmStatic
    fun reportFinish(readTime: Long) {
        logEvent("finish", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "readtime", readTime)
        })
    }

    fun reportChannelClick(channelId: Int) {
        logEvent("channel_click", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "channel_id", channelId)
        })
    }

    fun reportFontClick() {
        reportEvent("font_click")
    }

    fun reportSearchClick() {
        reportEvent("search_click")
    }

    fun reportShow() {
        reportEvent("show")
    }

    fun reportSlide() {
        reportEvent("slide")
    }

    fun reportWeatherClick() {
        reportEvent("weather_click")
    }

    override fun getPageName(): String {
        return "main"
    }
}
