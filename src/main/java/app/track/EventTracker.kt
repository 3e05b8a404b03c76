/*
 * Base for page trackers. A subclass names its page, and each event goes to UtilsLog with that
 * page name, an event name and optional JSON data.
 */
package app.track

import android.os.Bundle
import cm.lib.utils.UtilsLog
import org.json.JSONObject

abstract class EventTracker {
    abstract fun getPageName(): String

    fun reportEvent(eventName: String) {
        logEvent(eventName, null)
    }

    fun logEvent(eventName: String, eventData: JSONObject?) {
        UtilsLog.log(getPageName(), eventName, eventData)
    }

    fun bundleToJson(bundle: Bundle): JSONObject {
        return JSONObject().apply {
            // A null key set gives an empty object. A null value is stored as an empty string, and
            // any other value as its toString.
            bundle.keySet()?.forEach { key ->
                put(key, bundle[key]?.toString().orEmpty())
            }
        }
    }
}
