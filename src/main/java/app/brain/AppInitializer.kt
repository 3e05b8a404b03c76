/*
 * Startup wiring: gives the shared BrainFactory its Application, registers that factory with
 * UtilsJson and sets the host that ApiConfig builds URLs from.
 */
package app.brain

import android.app.Application
import app.brain.core.ApiConfig
import app.brain.core.BrainFactory
import cm.lib.utils.UtilsJson

object AppInitializer {

    fun init(application: Application, server: String) {
        BrainFactory.getFactory().application = application
        UtilsJson.addFactory(BrainFactory.getSharedInstance())
        ApiConfig.host = server
    }

}
