package app.weather.logic.core.area;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weather.app.bean.Area;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.weather.logic.core.WeatherFactory;
import cm.lib.core.in.ICMObj;

/**
 * The areas of assets/weather_areas.json; my cities (their codes) and the located area kept in preferences.
 */
public class AreaRepository implements ICMObj {
    private static final String KEY_MY_CITIES = "my_city_codes";
    private static final String KEY_LOCATION = "location_area";

    private final Gson gson = new Gson();
    private final SharedPreferences preferences =
            WeatherFactory.getApplication().getSharedPreferences("weather_area", Context.MODE_PRIVATE);
    private List<Area> allAreas;
    private List<Area> myAreas;

    public static AreaRepository getInstance() {
        return WeatherFactory.getInstance().createInstance(AreaRepository.class);
    }

    /** Every area of the data file, read once. */
    public synchronized List<Area> queryAllAreas() {
        if (allAreas == null) {
            try (Reader reader = new InputStreamReader(
                    WeatherFactory.getApplication().getAssets().open("weather_areas.json"), StandardCharsets.UTF_8)) {
                allAreas = Arrays.asList(gson.fromJson(reader, Area[].class));
            } catch (IOException e) {
                throw new IllegalStateException("weather_areas.json is shipped in assets", e);
            }
        }
        return allAreas;
    }

    public Area findAreaByCode(long code) {
        for (Area area : queryAllAreas()) {
            if (area.getCode() == code) {
                return area;
            }
        }
        return null;
    }

    /** The top level: provinces and the cities that stand for one. */
    public List<Area> queryAreaList() {
        return children(0);
    }

    /** The level under area: a province's cities (or districts when it has no city), a city's districts. */
    public List<Area> queryAreaDetail(Area area) {
        return children(area.getCode());
    }

    private List<Area> children(long parent) {
        List<Long> mine = getMyCityCodes();
        List<Area> result = new ArrayList<>();
        for (Area area : queryAllAreas()) {
            if (parentOf(area.getCode()) == parent) {
                area.setInMyCity(mine.contains(area.getCode()));
                result.add(area);
            }
        }
        return result;
    }

    /** 0 for a province; a district whose city is not in the data sits under its province. */
    private long parentOf(long code) {
        if (code % 10000 == 0) {
            return 0;
        }
        long city = code / 100 * 100;
        return code % 100 != 0 && findAreaByCode(city) != null ? city : code / 10000 * 10000;
    }

    /** The same list on every call: addCity and removeCity change it. */
    public synchronized List<Area> queryMyAreas() {
        if (myAreas == null) {
            myAreas = new CopyOnWriteArrayList<>();
            for (String code : TextUtils.split(preferences.getString(KEY_MY_CITIES, ""), ",")) {
                Area area = findAreaByCode(Long.parseLong(code));
                if (area != null) {
                    area.setInMyCity(true);
                    myAreas.add(area);
                }
            }
        }
        return myAreas;
    }

    public List<Long> getMyCityCodes() {
        List<Long> codes = new ArrayList<>();
        for (Area area : queryMyAreas()) {
            codes.add(area.getCode());
        }
        return codes;
    }

    public Area findMyCityByCode(long code) {
        for (Area area : queryMyAreas()) {
            if (area.getCode() == code) {
                return area;
            }
        }
        return null;
    }

    /** False when the area is already one of my cities. */
    public synchronized boolean addCity(Area area) {
        if (findMyCityByCode(area.getCode()) != null) {
            return false;
        }
        area.setInMyCity(true);
        queryMyAreas().add(area);
        saveMyCities();
        return true;
    }

    public synchronized void removeCity(Area area) {
        Area mine = findMyCityByCode(area.getCode());
        if (mine != null) {
            mine.setInMyCity(false);
            area.setInMyCity(false);
            queryMyAreas().remove(mine);
            saveMyCities();
        }
    }

    /** Puts area in the place of my city of the same code. */
    public synchronized void updateArea(Area area) {
        List<Area> mine = queryMyAreas();
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).getCode() == area.getCode()) {
                mine.set(i, area);
            }
        }
    }

    private void saveMyCities() {
        preferences.edit().putString(KEY_MY_CITIES, TextUtils.join(",", getMyCityCodes())).apply();
    }

    public Area getLocationArea() {
        String json = preferences.getString(KEY_LOCATION, null);
        return json == null ? null : gson.fromJson(json, Area.class);
    }

    public void saveLocationArea(Area area) {
        preferences.edit().putString(KEY_LOCATION, gson.toJson(area)).apply();
    }
}
