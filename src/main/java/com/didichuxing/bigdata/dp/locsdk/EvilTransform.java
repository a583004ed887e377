/*
 * Measures the distance between two latitude/longitude points given in degrees, on a sphere of the
 * radius constant.
 */
package com.didichuxing.bigdata.dp.locsdk;

/** Coordinate helpers. */
public class EvilTransform {
    private static final double EARTH_RADIUS_M = 6378137.0;

    /** Great-circle (haversine) distance in metres. */
    public static double calcDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, …) keeps the argument of asin in range when rounding pushes it past 1; e.g.
        // points 0.001° of latitude apart give about 111 m.
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
