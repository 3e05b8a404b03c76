/*
 * A home-screen widget fed by WeatherRefresher. On each system update it first redraws from what
 * the refresher already holds, then asks it to refresh. updateWidget() is public and static, so
 * other code can redraw the widget too. hasWidget() reports whether any instance is placed.
 */
package com.alvaza.tianqi.weather

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import app.city.CityContract
import app.weather.logic.core.WeatherFactory
import app.weather.logic.core.refresh.WeatherRefresher
import cm.largeboard.R

/**
 * The home-screen widget: the default area's name and its last fetched temperature.
 */
class WeatherAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        updateWidget(context)
        // The redraw comes before the refresh, so the widget shows the last known value at once.
        WeatherFactory.getInstance().createInstance(WeatherRefresher::class.java).refresh()
    }

    companion object {
        private fun ids(context: Context): IntArray = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, WeatherAppWidget::class.java))

        @JvmStatic
        fun hasWidget(context: Context): Boolean = ids(context).isNotEmpty()

        @JvmStatic
        fun updateWidget(context: Context) {
            val refresher = WeatherFactory.getInstance().createInstance(WeatherRefresher::class.java)
            val area = refresher.getDefaultArea()
            val temperature = refresher.temperature(area.code)
            val views = RemoteViews(context.packageName, R.layout.weather_widget)
            views.setTextViewText(R.id.tv_address,
                WeatherFactory.getInstance().createInstance(CityContract::class.java).getDistrictName(area))
            // NONE means there is no temperature yet and shows as "--". Otherwise the value is cut
            // toward zero, so 23.7 shows 23° and -0.5 shows 0°.
            views.setTextViewText(R.id.tv_temperature,
                if (temperature == WeatherRefresher.NONE) "--" else "${temperature.toInt()}°")
            // Every placed instance gets the same views. The ids are looked up again here rather
            // than taken from onUpdate.
            AppWidgetManager.getInstance(context).updateAppWidget(ids(context), views)
        }
    }
}
