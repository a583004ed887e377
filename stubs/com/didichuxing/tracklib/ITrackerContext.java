// Stand-in for the track SDK's context: who is tracked and where.
package com.didichuxing.tracklib;

public interface ITrackerContext {
    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}
