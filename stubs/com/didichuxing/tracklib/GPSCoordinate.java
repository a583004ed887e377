// Stand-in for the track SDK's GPSCoordinate value.
package com.didichuxing.tracklib;

public class GPSCoordinate {
    private final String value;

    public GPSCoordinate(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
