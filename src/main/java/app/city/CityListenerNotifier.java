/*
 * Static helpers, one for each CityContract.CityListener callback, each taking the listener plus
 * that callback's arguments; for example notifyCityAdded mirrors onCityAdded(area, success). Every
 * body here contains no statements, so none of them calls the listener it is given.
 */
package app.city;

import com.weather.app.bean.Area;

import java.util.List;

import app.city.CityContract.CityListener;

public final class CityListenerNotifier {
    public static void notifyAreaUpdated(CityListener listener, Area area) {
    }

    public static void notifyAreaList(CityListener listener, List<Area> areas) {
    }

    public static void notifyMyAreas(CityListener listener, List<Area> areas) {
    }

    public static void notifyCityAdded(CityListener listener, Area area, boolean isAdded) {
    }

    public static void notifyDefaultChanged(CityListener listener) {
    }

    public static void notifyCityRemoved(CityListener listener, Area area) {
    }

    public static void notifyAllAreas(CityListener listener, List<Area> areas) {
    }

    public static void notifyAreaDetail(CityListener listener, Area area, List<Area> detailAreas) {
    }

    public static void notifyLocated(CityListener listener, Area area) {
    }
}
