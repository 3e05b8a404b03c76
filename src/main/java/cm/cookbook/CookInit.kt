/*
 * Sets up the cookbook module at startup: stores the server address with ApiHost, initializes the
 * shared CookBookFactory, registers it with UtilsJson, and subscribes to a font-size event.
 */
package cm.cookbook

import android.app.Application
import cm.lib.utils.Bus
import cm.lib.utils.UtilsJson
import lib.module.cookbook.ApiHost
import app.cookbook.core.CookBookFactory
import app.event.EventMgr

object CookInit {
    fun init(application:Application,server:String): Unit {
        ApiHost.setServer(server)
        CookBookFactory.sInstance.init(application)
        UtilsJson.addFactory(CookBookFactory.sInstance)
        // Each font-size change event is forwarded to the factory's EventMgr through
        // notifyChanged.
        Bus.registerEventType("event_change_font_size") {
            CookBookFactory.sInstance.createInstance(EventMgr::class.java).notifyChanged()
        }

    }
}
