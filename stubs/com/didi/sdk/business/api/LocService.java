// Stands for the host's location service: no fix (lat/lng null) and city 0 unless set.
package com.didi.sdk.business.api;

public class LocService {
    private static final LocService instance = new LocService();
    private int cityId;
    private Double lat;
    private Double lng;

    public static LocService getInstance() {
        return instance;
    }

    private volatile LocConfig config;

    /** Starts the service with the host's configuration; this stand-in keeps it and locates nothing. */
    public void init(LocConfig config) {
        this.config = config;
    }

    public LocConfig getConfig() {
        return config;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLocation(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /** The city service config of the current city: where the region (reverse-geocode) API is. */
    public static class CityInfo {
        public Region region;

        public static class Region {
            public Detail detail;
        }

        public static class Detail {
            public String host;
            public String path;
            public Boolean isNeedCounty;
        }
    }

    /** A located point. */
    public static class LatLng {
        public final double lat;
        public final double lng;

        public LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    private volatile CityInfo cityInfo;
    private volatile LatLng lastLocation;

    /** The city service config; null until the host hands one over (setCityInfo). */
    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    /** The last fix; null until one is set (setLastLocation). */
    public LatLng getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(LatLng lastLocation) {
        this.lastLocation = lastLocation;
    }
}
