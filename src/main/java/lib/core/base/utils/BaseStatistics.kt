package lib.core.base.utils

import cm.lib.utils.UtilsLog
import org.json.JSONObject

/**
 * An analytics event: each sub-event is logged under getEventName() with its properties.
 */
abstract class BaseStatistics {
    abstract fun getEventName(): String

    fun log(subEvent: String, props: JSONObject) {
        UtilsLog.log(getEventName(), subEvent, props)
    }
}
