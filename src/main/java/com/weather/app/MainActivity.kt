/*
 * The weather screen, driven by a CityContract presenter and a WeatherRefresher from
 * WeatherFactory, plus events on Bus. init() registers this activity as the presenter's listener,
 * asks for my cities, the area list and fresh weather, and tries to locate the device. Results
 * come back through the CityListener methods, which store the lists and rebuild the rows. Weather
 * arrives as an "event_weather_result" bundle. Choosing the located area or removing a city posts
 * "event_fetch_weather_info" to ask for weather again.
 */
package com.weather.app

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.city.CityContract
import app.core.showToast
import app.weather.logic.core.WeatherFactory
import app.weather.logic.core.refresh.WeatherRefresher
import cm.largeboard.R
import cm.lib.utils.Bus
import com.model.base.base.BaseActivity
import com.weather.app.bean.Area
import com.weather.app.bean.LocationBean
import com.weather.app.databinding.WeatherActivityMainBinding

/**
 * The weather screen over CityPresenter: the default area's weather, the located area, my cities (choose the
 * default, remove) and the area list with its lower levels to add cities from.
 */
class MainActivity : BaseActivity<WeatherActivityMainBinding>(), CityContract.CityListener {

    /**
     * city supplies the area lists, district names and the default choice. refresher supplies the
     * default area and the temperatures read when rows are drawn.
     */
    private val city = WeatherFactory.getInstance().createInstance(CityContract::class.java)
    private val refresher = WeatherFactory.getInstance().createInstance(WeatherRefresher::class.java)
    /**
     * These are the last lists the presenter delivered. Rows are rebuilt from them, so each
     * callback stores its list before redrawing.
     */
    private var myAreas: List<Area> = emptyList()
    private var shownAreas: List<Area> = emptyList()
    /**
     * Set only while waiting for a GPS fix, so release() can stop the updates.
     */
    private var locationListener: LocationListener? = null

    override fun inflateBinding(inflater: LayoutInflater) = WeatherActivityMainBinding.inflate(inflater)

    override fun init() {
        city.addListener(this, this)
        // The event carries a Bundle with "address" and a float "temperature"; anything else is
        // ignored. My cities are redrawn too, because their temperatures come from the refresher.
        Bus.registerEventType(this, "event_weather_result") {
            if (it is Bundle) {
                viewBinding.tvAddress.text = it.getString("address")
                viewBinding.tvTemperature.text = degrees(it.getFloat("temperature"))
                showMyAreas()
            }
        }
        // The located area becomes the default again.
        viewBinding.tvLocated.setOnClickListener {
            city.setManualDefault(false)
            Bus.postEvent("event_fetch_weather_info")
        }
        // Tapping the title after opening a lower level goes back to the top area list.
        viewBinding.tvAreaTitle.setOnClickListener { city.loadAreaList() }
        // Shows the located area already known, before any new fix arrives.
        city.defaultArea?.let { showLocated(it) }
        city.loadMyAreas()
        city.loadAreaList()
        // Weather is asked for before the location is known. onLocated asks again when the located
        // area changes and the default was not chosen by hand.
        Bus.postEvent("event_fetch_weather_info")
        locate()
    }

    /** With location permission, the last known position (else the next fix) goes to the presenter as the nearest area. */
    private fun locate() {
        // Without the permission nothing happens; the permission is not requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Takes the first enabled provider, in the order getProviders returns them, that has a
        // cached position.
        val last = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        if (last != null) return updateLocation(last)
        // Only GPS is waited on. If it is off and no cached position exists, no location is
        // obtained.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The listener removes itself on the first fix, so it runs once.
                manager.removeUpdates(this)
                updateLocation(location)
            }
        }.also { manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, it, mainLooper) }
    }

    private fun updateLocation(location: Location) {
        // The nearest area is found by plain distance in degrees. For a fix at (30.0, 120.0), an
        // area at (30.3, 120.4) is 0.5 away and one at (30.1, 120.0) is 0.1 away, so the second
        // wins. An empty area list leaves the location unreported.
        val area = city.loadAllAreas().minByOrNull {
            Math.hypot(it.lat - location.latitude, it.lng - location.longitude)
        } ?: return
        // The area's code is sent as a string, together with the device's own coordinates rather
        // than the area's.
        city.updateLocation(LocationBean(area.code.toString(), area.realAddr, area.address, location.latitude, location.longitude))
    }

    override fun release() {
        // Stops a GPS wait that is still pending when the screen closes.
        locationListener?.let { (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
    }

    /**
     * NONE means the refresher has no temperature for the area yet. Other values are cut toward
     * zero, so 18.9 shows 18°.
     */
    private fun degrees(temperature: Float) = if (temperature == WeatherRefresher.NONE) "--" else "${temperature.toInt()}°"

    private fun showMyAreas() {
        viewBinding.llMyCities.removeAllViews()
        // The default is read from the refresher, so the row marked as default follows what it
        // reports.
        val defaultCode = refresher.getDefaultArea().code
        for (area in myAreas) {
            val text = "${city.getDistrictName(area)}  ${degrees(refresher.temperature(area.code))}"
            // The default row gets a label with no action. Any other row can become the default,
            // which also marks the choice as manual; onLocated checks that mark before asking for
            // new weather.
            val choose = if (area.code == defaultCode) getString(R.string.weather_default) to null
            else getString(R.string.weather_set_default) to {
                city.setManualDefault(true)
                city.setDefaultArea(area)
                city.notifyDataChanged()
            }
            addRow(viewBinding.llMyCities, text, null, choose, getString(R.string.weather_remove) to { city.removeCity(area) })
        }
    }

    private fun showAreas() {
        viewBinding.llAreas.removeAllViews()
        for (area in shownAreas) {
            // Areas already in my cities show a label with no action.
            val add = if (area.isInMyCity) getString(R.string.weather_added) to null
            else getString(R.string.weather_add) to { city.addCity(area) }
            // Tapping the name asks for the area's lower levels, which arrive in onAreaDetail.
            addRow(viewBinding.llAreas, area.address, { city.fetchAreaDetail(area) }, add)
        }
    }

    /** A row: its text (onText runs on a tap) and action labels, coloured when they can be tapped. */
    private fun addRow(parent: LinearLayout, text: String, onText: (() -> Unit)?, vararg actions: Pair<String, (() -> Unit)?>) {
        val row = LinearLayout(this)
        // The text takes the remaining width with weight 1; the actions follow at their natural
        // width.
        row.addView(textView(text, onText), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        for ((label, action) in actions) {
            row.addView(textView(label, action).apply {
                if (action != null) setTextColor(ContextCompat.getColor(context, R.color.weather_action))
            })
        }
        parent.addView(row)
    }

    private fun textView(text: String, onClick: (() -> Unit)?) = TextView(this).apply {
        this.text = text
        setTextColor(Color.BLACK)
        textSize = 20f
        // Padding is in pixels, not dp.
        setPadding(12, 16, 12, 16)
        onClick?.let { click -> setOnClickListener { click() } }
    }

    override fun onAreaUpdated(area: Area) = showMyAreas()

    override fun onAreaList(areas: List<Area>) {
        viewBinding.tvAreaTitle.text = getString(R.string.weather_areas)
        shownAreas = areas
        showAreas()
    }

    override fun onMyAreas(areas: List<Area>) {
        myAreas = areas
        showMyAreas()
    }

    override fun onCityAdded(area: Area, success: Boolean) {
        // A failed add is reported as the city already being listed; my cities are reloaded either
        // way.
        if (!success) getString(R.string.weather_city_exists).showToast()
        city.loadMyAreas()
        showAreas()
    }

    override fun onDefaultChanged() = showMyAreas()

    override fun onCityRemoved(area: Area) {
        city.loadMyAreas()
        showAreas()
        // Weather is asked for again after a city is removed.
        Bus.postEvent("event_fetch_weather_info")
    }

    /**
     * Unused; updateLocation takes the return value of loadAllAreas instead.
     */
    override fun onAllAreas(areas: List<Area>) {}

    override fun onAreaDetail(area: Area, detailAreas: List<Area>) {
        // An area with no lower levels keeps the current list and title.
        if (detailAreas.isEmpty()) return
        // The ‹ mark shows a lower level is open; tapping the title reloads the top list.
        viewBinding.tvAreaTitle.text = "‹ ${area.address}"
        shownAreas = detailAreas
        showAreas()
    }

    /** null when the located area did not change. */
    override fun onLocated(area: Area?) {
        if (area == null) return
        showLocated(area)
        // A default chosen by hand keeps its weather; only a located default leads to a new fetch.
        if (!city.isManualDefault) Bus.postEvent("event_fetch_weather_info")
    }

    private fun showLocated(area: Area) {
        viewBinding.tvLocated.text = getString(R.string.weather_located, city.getDistrictName(area))
    }
}
