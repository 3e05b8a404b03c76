package cm.largeboard

import android.app.Application
import app.FactoryHolder
import app.config2.LearningInitializer
import app.answer.AnswerInit
import app.core.ActivityTimerTracker
import app.core.base.ApiUrls
import app.login.LoginHelper
import app.stay.PageStayManager
import app.weather.logic.core.WeatherFactory
import cm.cookbook.CookInit
import cm.lib.CMLibFactory
import cm.lib.utils.UtilsJson
import com.alvaza.joke.JokeInitializer

/**
 * The app's start: makes the one app factory, hands the server host to every module and starts
 * what the code expects to be running.
 */
class HApplication : Application() {

    companion object {
        lateinit var instance: HApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        CMLibFactory.init(this)
        FactoryHolder.sInstance = FactoryHolder().also { it.application = this }
        UtilsJson.addFactory(FactoryHolder.sInstance)
        // The server host is a setting; a run or a test may point it elsewhere with -Dserver.host.
        val server = System.getProperty("server.host") ?: getString(R.string.server_host)
        ApiUrls.host = server
        LearningInitializer.init(this, server)
        JokeInitializer.init(this, server)
        AnswerInit.init(this, server)
        app.brain.AppInitializer.init(this, server)
        CookInit.init(this, server)
        LoginHelper.startLogin()
        ActivityTimerTracker.register()
        FactoryHolder.sInstance.createInstance(PageStayManager::class.java).init(this)
        WeatherFactory.init(this)
    }
}
