package com.weather.app.bean;

/**
 * An area of the weather module: its code (province xx0000, city xxxx00, district), its own name (address), its full
 * comma-separated name (realAddr), its position, and whether it is the located area or one of my cities.
 */
public class Area {
    private long code;
    private String address;
    private String realAddr;
    private String district;
    private double lat;
    private double lng;
    private boolean location;
    private boolean inMyCity;

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRealAddr() {
        return realAddr;
    }

    public void setRealAddr(String realAddr) {
        this.realAddr = realAddr;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isInMyCity() {
        return inMyCity;
    }

    public void setInMyCity(boolean inMyCity) {
        this.inMyCity = inMyCity;
    }
}
