package app.base.stats

import cm.lib.utils.UtilsLog

/**
 * Analytics of one page: each event is logged under pageName().
 */
abstract class BaseStats {

    abstract fun pageName(): String

    fun log(event: String) {
        UtilsLog.log(pageName(), event, null)
    }
}
