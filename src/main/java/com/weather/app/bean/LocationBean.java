package com.weather.app.bean;

/**
 * A located position with the area it falls in: the area's code (adCode), full name and own name.
 */
public class LocationBean {
    private final String adCode;
    private final String address;
    private final String district;
    private final double latitude;
    private final double longitude;

    public LocationBean(String adCode, String address, String district, double latitude, double longitude) {
        this.adCode = adCode;
        this.address = address;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
