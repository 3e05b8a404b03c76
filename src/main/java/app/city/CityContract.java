/*
 * Declares the city contract: load the full area list, the user's own cities and an area's
 * details, add, remove and update cities, record the located area, and keep a default area and a
 * manual-default flag. Results come back through the CityListener callbacks. Because the contract
 * extends the observer type for CityListener, listeners register on the same object whose methods
 * later call them.
 */
package app.city;

import androidx.annotation.NonNull;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.weather.app.bean.Area;
import com.weather.app.bean.LocationBean;

import java.util.List;

public interface CityContract extends ICMMgr, ICMObserver<CityContract.CityListener> {

    void refreshAreas();

    List<Area> loadAllAreas();

    Area getDefaultArea();

    boolean isManualDefault();

    void loadMyAreas();

    void fetchAreaDetail(@NonNull Area area);

    void loadAreaList();

    void setManualDefault(boolean manual);

    void notifyDataChanged();

    void setIndex(int index);

    void addCity(@NonNull Area area);

    void updateLocation(@NonNull LocationBean locationBean);

    Area getNewDefaultArea();

    void updateArea(@NonNull Area area);

    int getIndex();

    void setDefaultArea(Area area);

    void removeCity(@NonNull Area area);

    String getDistrictName(Area area);

    interface CityListener {
        void onAreaUpdated(Area area);
        void onAreaList(List<Area> areas);
        void onMyAreas(List<Area> areas);
        void onCityAdded(Area area, boolean success);
        void onDefaultChanged();
        void onCityRemoved(Area area);
        void onAllAreas(List<Area> areas);
        void onAreaDetail(Area area, List<Area> detailAreas);
        void onLocated(Area area);
    }

    /**
     * Preference key for the manual-default flag; CityPresenter reads it with a default of false,
     * so the flag is off until setManualDefault(true) is called.
     */
    String MANUAL_DEFAULT_KEY = "is_manual_default";
}
