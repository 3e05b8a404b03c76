package lib.module.cookbook

import app.cookbook.core.CookBookFactory

/**
 * The cookbook's server URLs: "https://" + server + path + "/" + package name; server is set by CookInit.
 */
object ApiHost {
    private var server = ""

    fun setServer(server: String) {
        this.server = server
    }

    fun buildUrl(path: String): String {
        return "https://$server$path/${CookBookFactory.sInstance.application.packageName}"
    }
}
