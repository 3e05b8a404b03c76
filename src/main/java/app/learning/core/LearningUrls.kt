/*
 * Holds the server host and the API paths of the learning and video-editor endpoints, and joins
 * them into HTTPS URLs. The host is only set by code inside this module, normally through
 * LearningInitializer.
 */
package app.learning.core

import cm.lib.CMLibFactory

object LearningUrls {

    var baseUrl: String = ""
        internal set

    //content
    const val learningListPath = "/api/v1/reading_news_elder/learning/list"

    const val loginPath = "/api/v1/reading_news_elder/video_editor/login"
    const val userBackAddPath = "/api/v1/reading_news_elder/video_editor/user_back/add"
    const val logoutPath = "/api/v1/reading_news_elder/video_editor/logout"
    const val videoEditorPath = "/api/v1/reading_news_elder/video_editor/"
    const val listPath = "/api/v1/reading_news_elder/video_editor/list"

    const val checkinPath = "/api/v1/reading_news_elder/video_editor/gold_coin/checkin"
    const val taskListPath = "/api/v1/reading_news_elder/video_editor/gold_coin/task_list"
    const val dailyDataPath = "/api/v1/reading_news_elder/video_editor/gold_coin/daily_data"
    val configPath = "/api/v1/reading_news_elder/video_editor/gold_coin/config"
    const val jokePath = "/api/v1/reading_news_elder/video_editor/gold_coin/joke"
    val receiveCoinPath = "/api/v1/reading_news_elder/video_editor/gold_coin/receive_coin"
    val alipayBindPath = "/api/v1/reading_news_elder/video_editor/gold_coin/alipay_bind"
    val wechatBindPath = "/api/v1/reading_news_elder/video_editor/gold_coin/wechat_bind"
    val accountPath = "/api/v1/reading_news_elder/video_editor/gold_coin/account"
    val cashoutListPath = "/api/v1/reading_news_elder/video_editor/gold_coin/cashout_list"
    val cashoutPath = "/api/v1/reading_news_elder/video_editor/gold_coin/cashout"

    /**
     * Gives scheme plus host only, with no path and no package suffix.
     */
    fun getFullBaseUrl(): String {
        return "https://$baseUrl"
    }

    fun buildUrl(path: String): String {
        return "https://$baseUrl${path}/${CMLibFactory.getApplication().packageName}"
    }

}
