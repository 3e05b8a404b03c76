package app.weather.logic.core

import android.app.Application
import android.content.Context
import app.city.CityContract
import app.city.CityPresenter
import app.weather.logic.core.area.AreaRepository
import app.weather.logic.core.refresh.WeatherRefresher
import cm.lib.core.`in`.ICMObj
import cm.lib.core.im.CMFactory
import cm.lib.utils.Bus

/**
 * The weather module's application and factory: CityPresenter, the area repository and the weather refresher.
 */
class WeatherFactory private constructor() : CMFactory() {

    init {
        mCMFactoryInterfaceMap = HashMap()
        register(CityContract::class.java, CityPresenter::class.java)
        register(AreaRepository::class.java, AreaRepository::class.java)
        register(WeatherRefresher::class.java, WeatherRefresher::class.java)
    }

    private fun register(cls: Class<*>, impl: Class<*>) {
        mCMFactoryInterfaceMap[cls] = CMFactoryImplementMap(arrayOf(impl), arrayOfNulls<ICMObj>(1))
    }

    companion object {
        private var sInstance = WeatherFactory()
        private lateinit var application: Application

        @JvmStatic
        fun getInstance(): WeatherFactory = sInstance

        @JvmStatic
        fun getApplication(): Context = application

        /**
         * Called by the Application at start: a fresh factory over it. Bus "event_fetch_weather_info" is answered,
         * once per process, by WeatherRefresher.refresh().
         */
        @JvmStatic
        fun init(app: Application) {
            if (!::application.isInitialized) {
                Bus.registerEventType("event_fetch_weather_info") {
                    sInstance.createInstance(WeatherRefresher::class.java).refresh()
                }
            }
            application = app
            sInstance = WeatherFactory()
        }
    }
}
