/*
 * Checks whether an android Location is fit to use before it is passed on.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public class Utils {
    /** A fix is usable when it is there and its coordinates are numbers in range and not 0,0. */
    public static boolean isLocationCorrect(Location location) {
        if (location == null) return false;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        if (Double.isNaN(lat) || Double.isNaN(lng)) return false;
        if (lat == 0 && lng == 0) return false;
        // Bounds are inclusive, so 90 and 180 pass; infinite values fail here, and (0, 10) passes
        // because only both coordinates zero is rejected.
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
    }
}
