/*
 * Offers geometry helpers for map points: great-circle distance by the spherical law of cosines,
 * the coordinate-system name for a map vendor, and exact or tolerant equality of coordinates.
 * Every method is static and depends only on its arguments and the two public constants.
 */
package or;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {

    //地球半径
    public static double EARTH_RADIUS = 6370693.5;
    /**
     * About π/180, the factor that turns degrees into radians.
     */
    public static double DEG_TO_RAD = 0.01745329252;

    //计算两个经纬点的的距离
    public static double distance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Difference in longitude, in radians.
        double a = longitude1*DEG_TO_RAD - longitude2*DEG_TO_RAD;
        double d = Math.sin(latitude1*DEG_TO_RAD) * Math.sin(latitude2*DEG_TO_RAD)+Math.cos(latitude1*DEG_TO_RAD)*Math.cos(latitude2*DEG_TO_RAD)*Math.cos(a);
        // Rounding can push the cosine just past ±1, and Math.acos returns NaN there, so the value
        // is clamped first.
        if (d > 1) {
            d = 1;
        }
        if (d < -1) {
            d = -1;
        }
        d = Math.acos(d);
        // The central angle times the radius, so the result is in the radius's unit.
        return EARTH_RADIUS * d;
    }

    /**
     * Only GOOGLE maps to "wgs84". Every other vendor, and null, gives "gcj02".
     */
    public static String getCoordType(MapVendor mapVendor){
        if (mapVendor == MapVendor.GOOGLE) {
            return "wgs84";
        } else {
            return "gcj02";
        }
    }

    /**
     * Returns false if either POI is null or fails isBaseInfoValid. Otherwise it compares the
     * base_info coordinates exactly.
     */
    public static boolean isSamePoi(RpcPoi poi1, RpcPoi poi2){
        if(poi1 == null || !poi1.isBaseInfoValid() || poi2 == null || !poi2.isBaseInfoValid()){
            return false;
        }
        return isSameLatLng(new LatLng(poi1.base_info.lat,poi1.base_info.lng),
                new LatLng(poi2.base_info.lat, poi2.base_info.lng));
    }

    /**
     * Uses exact double equality, and two null points are not treated as equal.
     */
    public static boolean isSameLatLng(LatLng latLng1, LatLng latLng2) {
        return latLng1 != null
                && latLng2 != null
                && latLng1.latitude == latLng2.latitude
                && latLng1.longitude == latLng2.longitude;
    }

    public static boolean isNearlySameLatLng(LatLng latLng1, LatLng latLng2) {
        return latLng1 != null
                && latLng2 != null
                && isNearlyEqual(latLng1.latitude, latLng2.latitude)
                && isNearlyEqual(latLng1.longitude, latLng2.longitude);
    }

    /**
     * The tolerance is the float 0.00001f widened to double, about 1e-5 degrees. For example,
     * 39.900000 and 39.900008 differ by 8e-6, so they count as equal.
     */
    public static boolean isNearlyEqual(double num1, double num2) {
        return Math.abs(num1 - num2) <= 0.00001f;
    }
}
