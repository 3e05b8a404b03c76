/*
 * Robolectric tests of the weather screen, its city lists and the home widget against the test
 * server's weather. openWithCity opens the weather MainActivity, taps a province in the area list
 * and adds a city from it; the cases then check the my-cities rows, the default area shown in the
 * header and widget, and the located area.
 */
package app.weather

import android.Manifest
import android.appwidget.AppWidgetManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import cm.largeboard.AppTest
import cm.largeboard.R
import cm.largeboard.main.news.NewsFragment
import cm.largeboard.middle.TabType
import cm.largeboard.waitUntil
import com.alvaza.tianqi.weather.WeatherAppWidget
import com.weather.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherCityTest : AppTest() {

    /**
     * Finds the first child row whose first text starts with text, so a row showing a city name
     * with its temperature matches by name; null when none does.
     */
    private fun LinearLayout.row(text: String) =
        children.map { it as LinearLayout }.firstOrNull { (it.getChildAt(0) as TextView).text.startsWith(text) }

    /**
     * Taps the child whose text equals label exactly; first throws if no child has it.
     */
    private fun LinearLayout.tap(label: String) = children.first { (it as TextView).text == label }.performClick()

    private fun openWithCity(province: String, city: String): MainActivity {
        val screen = open(MainActivity::class.java).get()
        val areas = screen.viewBinding.llAreas
        // Waits for the province row to appear before tapping it, and then for the city row before
        // adding it.
        waitUntil { areas.row(province) != null }
        areas.row(province)!!.getChildAt(0).performClick()
        waitUntil { areas.row(city) != null }
        areas.row(city)!!.tap("添加")
        return screen
    }

    @Test
    fun theNewsHeaderShowsTheServersWeatherOfTheDefaultArea() {
        val header = openTab<NewsFragment>(TabType.news).viewBinding
        waitUntil { header.tvAddress.text == "北京市" && header.tvTemperature.text == "3°" }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun anAddedCityIsListedWithItsWeather() {
        val screen = openWithCity("广东省", "广州市")
        // The row text joins name and temperature with two spaces, so this waits for the weather
        // to arrive, not only the row.
        waitUntil { screen.viewBinding.llMyCities.row("广州市  18°") != null }
        // The city's row in the area list now shows its second view with the added text.
        assertEquals("已添加", (screen.viewBinding.llAreas.row("广州市")!!.getChildAt(1) as TextView).text)
    }

    @Test
    fun aRemovedCityIsDropped() {
        val myCities = openWithCity("广东省", "深圳市").viewBinding.llMyCities
        waitUntil { myCities.row("深圳市") != null }
        myCities.row("深圳市")!!.tap("删除")
        waitUntil { myCities.row("深圳市") == null }
    }

    @Test
    fun choosingAnotherDefaultChangesTheHeaderAndTheWidget() {
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val id = widgets.createWidget(WeatherAppWidget::class.java, R.layout.weather_widget)
        // Reads the widget's current views on each call, giving address and temperature joined by
        // one space.
        val widget = { widgets.getViewFor(id).let { text(it, R.id.tv_address) + " " + text(it, R.id.tv_temperature) } }
        waitUntil { widget() == "北京市 3°" }
        val screen = openWithCity("广东省", "深圳市")
        val binding = screen.viewBinding
        // Adding a city alone leaves the header on the first default.
        waitUntil { binding.tvAddress.text == "北京市" && binding.llMyCities.row("深圳市") != null }
        binding.llMyCities.row("深圳市")!!.tap("设为默认")
        waitUntil { binding.tvAddress.text == "深圳市" && binding.tvTemperature.text == "20°" }
        // The widget follows the new default as well as the header.
        waitUntil { widget() == "深圳市 20°" }
    }

    @Test
    fun theNearestAreaIsLocatedAndIsTheDefaultWhileNoneIsChosen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The last known GPS fix is set before the screen opens, and fine location is granted so
        // it can be read.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.52; longitude = 113.94 })
        val binding = open(MainActivity::class.java).get().viewBinding
        waitUntil { binding.tvAddress.text == "南山区" && binding.tvTemperature.text == "21°" }
        // With no default chosen, the header shows the located district, and the located label
        // names it too.
        assertEquals("定位：南山区", binding.tvLocated.text)
    }
}
