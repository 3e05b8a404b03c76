package lib.base.module.core

import cm.lib.CMLibFactory

/**
 * The joke module's server: "https://" + host + path + "/" + package name. The host is set at start.
 */
object ApiConfig {
    var host = ""

    fun buildUrl(path: String): String = "https://$host$path/${CMLibFactory.getApplication().packageName}"
}
