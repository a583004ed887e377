/*
 * Mutable location record whose public fields start at fixed defaults, mostly -1 or zero, with
 * createTime taken from HWSystem when the object is built. copyFrom overwrites this record with
 * another record's values, and setLatLng replaces only the coordinates.
 */
package i5;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;

public class LocationInfo {
    public static final int TYPE_NONE = -1;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ACTIVE = 2;

    /**
     * Stays TYPE_NONE until assigned, since nothing in this class sets TYPE_DEFAULT or
     * TYPE_ACTIVE.
     */
    public int type = TYPE_NONE;
    public double latitude = 0;
    public double longitude = 0;

    public double bearing = 0;
    public double speed = 0;
    @Deprecated
    public double altitude = 0;
    public double accuracy = 0;
    public double heading = 0;

    public int level = 0;
    public String orderId = null;
    public String routeId = null;
    public String sourceId = null;

    public long gpsTime = 0;
    public long createTime = HWSystem.currentTime();
    public float gpsSpeed = -1;
    public float gpsAccuracy = -1;
    public int locType = -1;
    public int count = 0;
    public int scene = -1;

    /**
     * These default to -1, unlike latitude and longitude, which default to 0.
     */
    public double snapLatitude = -1;
    public double snapLongitude = -1;

    public float matchScore = -1;
    public float matchRadius = -1;
    public int matchType = -1;
    public boolean isValid = false;

    /**
     * Copies every field except altitude and count, and the id strings are shared by reference.
     * createTime is copied too, so the copy reports the source's creation time rather than its
     * own. A null info throws NullPointerException on the first read.
     */
    public void copyFrom(LocationInfo info) {
        type    = info.type;
        latitude = info.latitude;
        longitude = info.longitude;
        bearing  = info.bearing;
        speed    = info.speed;
        accuracy = info.accuracy;

        level    = info.level;
        routeId  = info.routeId;
        orderId  = info.orderId;
        sourceId = info.sourceId;
        heading  = info.heading;
        gpsTime  = info.gpsTime;
        locType  = info.locType;
        gpsAccuracy = info.gpsAccuracy;
        gpsSpeed    = info.gpsSpeed;
        scene       = info.scene;
        createTime  = info.createTime;

        snapLatitude  = info.snapLatitude;
        snapLongitude = info.snapLongitude;
        matchScore = info.matchScore;
        matchRadius = info.matchRadius;
        matchType = info.matchType;
        isValid = info.isValid;
    }

    /**
     * Changes only the coordinates and leaves type, isValid and the snapped position as they were.
     */
    public void setLatLng(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
    }
}
