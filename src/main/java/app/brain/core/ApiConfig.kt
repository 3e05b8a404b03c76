/*
 * Builds HTTPS endpoint URLs from a runtime host, a path constant and the app's package name; host
 * stays empty until it is assigned.
 */
package app.brain.core

import cm.lib.CMLibFactory

object ApiConfig {
    var host = ""

    // 专项力量接口
    const val SUBJECT_STRENGTH_PATH = "/api/v1/reading_news_elder/subject/strength"

    // 拼接完整URL
    fun buildUrl(path: String): String {
        return "https://${host}${path}/${CMLibFactory.getApplication().packageName}"
    }

    // 专项数据接口
    const val SUBJECT_DATA_PATH = "/api/v1/reading_news_elder/subject/data"

}
