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

    fun alipayBindPath() = LearningUrls.alipayBindPath

    fun wechatBindPath() = LearningUrls.wechatBindPath

    fun cashoutPath() = LearningUrls.cashoutPath

    fun cashoutListPath() = LearningUrls.cashoutListPath

    fun accountPath() = LearningUrls.accountPath
}
