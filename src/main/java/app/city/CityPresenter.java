/*
 * Implements CityContract by wrapping AreaRepository and the default shared preferences. Most
 * operations hand repository work to a thread pool: onRun queries or writes, and onComplete
 * reports the result to every registered CityListener through notifyListener. The area list and
 * the user's city list are cached in fields after their first load, and later loads only refresh
 * each cached area's in-my-city flag. Default-city choices are kept in preferences as adcodes, and
 * changing them refreshes weather and any home-screen widget.
 */
package app.city;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserverIntelligence;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.utils.Bus;

import com.alvaza.tianqi.weather.WeatherAppWidget;
import com.weather.app.bean.Area;
import com.weather.app.bean.LocationBean;

import java.util.List;

import app.weather.logic.core.WeatherFactory;
import app.weather.logic.core.area.AreaRepository;
import app.city.CityContract.CityListener;
import app.weather.logic.core.refresh.WeatherRefresher;

public class CityPresenter extends CMObserverIntelligence<CityListener> implements CityContract {

    /**
     * Thread pool from the library factory that runs each asynchronous operation's onRun and then
     * its onComplete callback.
     */
    public final ICMThreadPool threadPool;
    public       SharedPreferences preferences;

    /**
     * Filled by the first loadAreaList and reused afterwards; nothing in this class clears it, so
     * the list is not reloaded from the repository.
     */
    public List<Area> cachedAreas;
    /**
     * Cache for loadMyAreas with the same lifetime rules as cachedAreas.
     */
    public List<Area> myAreas;
    /**
     * Only stored and returned through setIndex and getIndex; nothing else in this class reads it.
     */
    public int index;


    public Context context;

    public CityPresenter() {
        index = 0;
        context = WeatherFactory.getApplication();
        threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Asks WeatherRefresher to refresh, then redraws the app widget only when one exists on the
     * home screen.
     */
    private void refreshWidget() {
        WeatherFactory.getInstance().createInstance(WeatherRefresher.class).refresh();
        if (WeatherAppWidget.hasWidget(context)) {
            WeatherAppWidget.updateWidget(context);
        }
    }

    @Override
    public void refreshAreas() {
        threadPool.run(new ICMThreadPoolListener() {

            public List<Area> result;

            @Override
            public void onRun() {
                result = AreaRepository.getInstance().queryAllAreas();
            }

            @Override
            public void onComplete() {
                // result is assigned in onRun and read here, so the listeners see the list that
                // query returned, which may be null.
                notifyListener(listener -> listener.onAllAreas(result));
            }
        });
    }

    @Override
    public List<Area> loadAllAreas() {
        return AreaRepository.getInstance().queryAllAreas();
    }

    @Override
    public Area getDefaultArea() {
        // Returns the repository's located area, not the area stored by setDefaultArea; use
        // getNewDefaultArea for that one.
        return AreaRepository.getInstance().getLocationArea();
    }

    @Override
    public boolean isManualDefault() {
        return preferences.getBoolean(MANUAL_DEFAULT_KEY, false);
    }

    @Override
    public void loadMyAreas() {
        // With a cached list, the flags are recomputed and listeners notified right away on the
        // calling thread, with no thread-pool work. Each area is marked in-my-city when its code
        // is among the repository's my-city codes.
        if (myAreas != null) {
            List<Long> ids = AreaRepository.getInstance().getMyCityCodes();
            for (Area area : this.myAreas) {
                area.setInMyCity(ids.contains(area.getCode()));
            }
            notifyListener(listener -> listener.onMyAreas(myAreas));
            return;
        }

        // First call: the list is queried in the pool and kept in myAreas for later calls.
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                myAreas = AreaRepository.getInstance().queryMyAreas();
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onMyAreas(myAreas));
            }
        });
    }

    @Override
    public void fetchAreaDetail(@NonNull Area area) {
        threadPool.run(new ICMThreadPoolListener() {

            public List<Area> result;

            @Override
            public void onRun() {
                result = AreaRepository.getInstance().queryAreaDetail(area);
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onAreaDetail(area, result));
            }
        });
    }

    @Override
    public void loadAreaList() {
        // Same cache pattern as loadMyAreas: cached areas get fresh in-my-city flags and are
        // reported at once; otherwise the list is loaded once in the pool.
        if (cachedAreas != null) {
            List<Long> ids = AreaRepository.getInstance().getMyCityCodes();
            for (Area area : this.cachedAreas) {
                area.setInMyCity(ids.contains(area.getCode()));
            }
            notifyListener(listener -> listener.onAreaList(cachedAreas));
            return;
        }

        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                cachedAreas = AreaRepository.getInstance().queryAreaList();
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onAreaList(cachedAreas));
            }
        });
    }

    @Override
    public void setManualDefault(boolean manual) {
        preferences.edit().putBoolean(MANUAL_DEFAULT_KEY, manual).apply();
    }

    @Override
    public void notifyDataChanged() {
        // Only fires onDefaultChanged; it changes no stored data.
        notifyListener(CityListener::onDefaultChanged);
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void addCity(@NonNull Area area) {
        threadPool.run(new ICMThreadPoolListener() {
            public boolean added;

            @Override
            public void onRun() {
                added = AreaRepository.getInstance().addCity(area);
                // The district is derived after the add, from the area's own address fields; see
                // getDistrictName.
                area.setDistrict(getDistrictName(area));
            }

            @Override
            public void onComplete() {
                // The bus event is posted before listeners learn the result, and it is posted even
                // when added is false.
                Bus.INSTANCE.postEvent("event_fetch_weather_info", new Object());
                notifyListener(listener -> listener.onCityAdded(area, added));
            }
        });
    }

    @Override
    public void updateLocation(@NonNull LocationBean location) {
        threadPool.run(new ICMThreadPoolListener() {
            public Area result = null;

            @Override
            public void onRun() {
                // 获取区域 adCode
                long adCode = Long.parseLong(TextUtils.isEmpty(location.getAdCode()) ? "0" : location.getAdCode());

                Area current = AreaRepository.getInstance().getLocationArea();
                // When the stored located area already has this code and the same address, nothing
                // is saved; result stays null, and onComplete passes that null to onLocated.
                if (current != null && current.getCode() == adCode && TextUtils.equals(current.getAddress(), location.getAddress())) {
                    return;
                }
                Area newArea = new Area();
                String address = location.getAddress();
                newArea.setAddress(address);
                newArea.setRealAddr(address);
                newArea.setCode(adCode);

                // 优先使用已有区域的经纬度
                Area existArea = AreaRepository.getInstance().findAreaByCode(newArea.getCode());
                // Coordinates come from the known area with the same code when there is one, and
                // otherwise from the location fix itself.
                if (existArea != null) {
                    newArea.setLat(existArea.getLat());
                    newArea.setLng(existArea.getLng());
                } else {
                    newArea.setLat(location.getLatitude());
                    newArea.setLng(location.getLongitude());
                }
                newArea.setLocation(true);
                newArea.setDistrict(location.getDistrict());
                AreaRepository.getInstance().saveLocationArea(newArea);
                result = newArea;
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onLocated(result));
            }
        });
    }

    @Override
    public Area getNewDefaultArea() {
        // With no default ever set, this looks up code 0.
        long adcode = preferences.getLong("new_default_adcode", 0L);
        return AreaRepository.getInstance().findMyCityByCode(adcode);
    }

    @Override
    public void updateArea(@NonNull Area area) {
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                AreaRepository.getInstance().updateArea(area);
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onAreaUpdated(area));
            }
        });
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public void setDefaultArea(Area area) {
        // A null area leaves both preferences and the widget untouched.
        if (area == null) {
            return;
        }

        long newDefaultAdcode = preferences.getLong("new_default_adcode", 0L);
        // The current new default is moved to old_default_adcode before being replaced. If
        // new_default_adcode held 5 and the area code is 7, afterwards old is 5 and new is 7. A
        // first call stores 0 as the old value.
        preferences.edit().putLong("old_default_adcode", newDefaultAdcode).apply();
        preferences.edit().putLong("new_default_adcode", area.getCode()).apply();
        refreshWidget();
    }

    @Override
    public void removeCity(@NonNull Area area) {
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                AreaRepository.getInstance().removeCity(area);
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onCityRemoved(area));
            }
        });
    }

    // 取地址最后一段作为区县名，为“市辖区”时取上一段
    @Override
    public String getDistrictName(Area item) {
        if (item == null) {
            return "海淀区";
        }

        String addr = item.getAddress();
        String realAddr = item.getRealAddr();
        String district = realAddr;

        // realAddr is preferred. When it is empty, addr is used with its commas removed, so it
        // later splits into one segment and is returned whole: "A,B" becomes "AB".
        if (TextUtils.isEmpty(realAddr)) {
            if (!TextUtils.isEmpty(addr)) {
                district = addr.replace(",", "");
            } else {
                district = addr;
            }
        }

        if (!TextUtils.isEmpty(district)) {
            // With realAddr "广东省,深圳市,南山区" the segments are three and "南山区" is returned. With
            // "北京市,市辖区" the last segment is 市辖区, so "北京市" is returned. A value with no comma is
            // returned unchanged.
            String[] segments = district.split(",");

            if (segments.length > 1) {
                district = segments[segments.length - 1];
                if (TextUtils.isEmpty("s") || TextUtils.equals(district, "市辖区")) {
                    district = segments[segments.length - 2];
                }
            }
        } else {
            // A null item, or empty address fields, both end with the same fallback district.
            district = "海淀区";
        }

        return district;
    }
}
