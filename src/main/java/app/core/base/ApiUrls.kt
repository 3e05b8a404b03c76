package app.core.base

import app.FactoryHolder
import app.learning.core.LearningUrls

/**
 * The app's server URLs: "https://" + host + path + "/" + package name. The host is set at start.
 */
object ApiUrls {
    var host = ""

    fun getUrl(path: String): String {
        return "https://$host$path/${FactoryHolder.getApplication().packageName}"
    }

    fun receiveGoldPath() = LearningUrls.receiveCoinPath

    fun chargeConfigPath() = LearningUrls.configPath

    fun bindUrlForTypeOne() = LearningUrls.alipayBindPath

    fun bindUrlForOtherTypes() = LearningUrls.wechatBindPath

    fun withdrawOutUrl() = LearningUrls.cashoutPath

    fun withdrawRecordUrl() = LearningUrls.cashoutListPath

    fun accountPath() = LearningUrls.accountPath
}
