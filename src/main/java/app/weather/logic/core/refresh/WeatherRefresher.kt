package app.weather.logic.core.refresh

import android.os.Bundle
import app.city.CityContract
import app.core.base.ApiUrls
import app.weather.logic.core.WeatherFactory
import app.weather.logic.core.area.AreaRepository
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMObj
import cm.lib.utils.Bus
import com.alvaza.tianqi.weather.WeatherAppWidget
import com.google.gson.JsonParser
import com.weather.app.bean.Area
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

/**
 * Fetches the weather of the default area and of my cities from the server, then answers with Bus
 * "event_weather_result" (Bundle: "address", "temperature"; NONE when there is none) and redraws the widget.
 */
class WeatherRefresher : ICMObj {

    companion object {
        const val NONE = 1000f
    }

    private val city = WeatherFactory.getInstance().createInstance(CityContract::class.java)
    private val temperatures = HashMap<Long, Float>()
    private var refreshes = 0

    /** The last fetched temperature of the area code, or NONE. */
    fun temperature(code: Long): Float = temperatures[code] ?: NONE

    /** The chosen default, else the located area, else the first area of the data. */
    fun getDefaultArea(): Area {
        return (if (city.isManualDefault) city.newDefaultArea else null) ?: city.defaultArea ?: city.loadAllAreas()[0]
    }

    /** Only the latest refresh answers, so a slower earlier one can't bring back an old default. */
    fun refresh() {
        val refresh = ++refreshes
        val defaultArea = getDefaultArea()
        val areas = listOf(defaultArea) + AreaRepository.getInstance().queryMyAreas().filter { it.code != defaultArea.code }
        var left = areas.size
        for (area in areas) {
            HttpClient.request(ApiUrls.getUrl("/api/v1/content/weather"), mapOf("area_code" to area.code)) {
                temperatures[area.code] = readTemperature(it)
                if (--left == 0 && refresh == refreshes) {
                    Bus.postEvent("event_weather_result", Bundle().apply {
                        putString("address", city.getDistrictName(defaultArea))
                        putFloat("temperature", temperature(defaultArea.code))
                    })
                    val context = WeatherFactory.getApplication()
                    if (WeatherAppWidget.hasWidget(context)) WeatherAppWidget.updateWidget(context)
                }
            }
        }
    }

    /** NONE when the request failed or the server refused it. */
    private fun readTemperature(result: ICMHttpResult): Float = try {
        val answer = JsonParser.parseString(HttpResponseUtils.readBody(result)).asJsonObject
        if (answer["code"].asInt == 1) answer.getAsJsonObject("data")["temperature"].asFloat else NONE
    } catch (e: RuntimeException) {
        NONE
    }
}
