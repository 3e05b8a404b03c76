package app.weather

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import cm.largeboard.TestServer
import cm.lib.utils.Bus
import com.weather.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper

// With Conscrypt installed, the JDK's TLS client fails to start (ECFieldF2m) against the stand-in server.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class WeatherCityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun LinearLayout.row(text: String) =
        children.map { it as LinearLayout }.firstOrNull { (it.getChildAt(0) as TextView).text.startsWith(text) }

    private fun LinearLayout.tap(label: String) = children.first { (it as TextView).text == label }.performClick()

    private fun openWithCity(province: String, city: String): MainActivity {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val areas = screen.viewBinding.llAreas
        waitFor { areas.row(province) != null }
        areas.row(province)!!.getChildAt(0).performClick()
        waitFor { areas.row(city) != null }
        areas.row(city)!!.tap("添加")
        return screen
    }

    @Test
    fun theFetchEventIsAnsweredWithTheServersTemperatureOfTheDefaultArea() {
        var answer: Bundle? = null
        Bus.registerEventType("event_weather_result") { answer = it as Bundle }
        Bus.postEvent("event_fetch_weather_info")
        waitFor { answer != null }
        assertEquals("北京市", answer!!.getString("address"))
        assertEquals(3.5f, answer!!.getFloat("temperature"))
    }

    @Test
    fun anAddedCityIsListedWithItsWeather() {
        val screen = openWithCity("广东省", "广州市")
        waitFor { screen.viewBinding.llMyCities.row("广州市  18°") != null }
        assertEquals("已添加", (screen.viewBinding.llAreas.row("广州市")!!.getChildAt(1) as TextView).text)
    }

    @Test
    fun aRemovedCityIsDropped() {
        val myCities = openWithCity("广东省", "深圳市").viewBinding.llMyCities
        waitFor { myCities.row("深圳市") != null }
        myCities.row("深圳市")!!.tap("删除")
        waitFor { myCities.row("深圳市") == null }
    }

    @Test
    fun choosingAnotherDefaultChangesTheHeader() {
        val screen = openWithCity("广东省", "深圳市")
        val binding = screen.viewBinding
        waitFor { binding.tvAddress.text == "北京市" && binding.llMyCities.row("深圳市") != null }
        binding.llMyCities.row("深圳市")!!.tap("设为默认")
        waitFor { binding.tvAddress.text == "深圳市" && binding.tvTemperature.text == "20°" }
    }

    @Test
    fun theNearestAreaIsLocatedAndIsTheDefaultWhileNoneIsChosen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.52; longitude = 113.94 })
        val binding = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewBinding
        waitFor { binding.tvAddress.text == "南山区" && binding.tvTemperature.text == "21°" }
        assertEquals("定位：南山区", binding.tvLocated.text)
    }
}
