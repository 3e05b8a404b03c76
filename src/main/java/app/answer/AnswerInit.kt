package app.answer

import android.app.Application
import app.core.base.ApiUrls
import cm.lib.utils.UtilsJson

object AnswerInit {

    /**
     * Call before any URL is built: the answer module's calls go to ApiUrls' host.
     */
    fun init(application: Application, server: String) {
        ApiUrls.host = server
        UtilsJson.addFactory(AnswerFactory.sInstance)
    }
}
