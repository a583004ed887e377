/*
 * Copies the fields of an android Location into a plain value object through createFrom, the only
 * way shown to fill it; the getters return those copies.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

/** A location fix of the SDK, made from an android Location. */
public class DIDILocation {
    private double latitude;
    private double longitude;
    private float accuracy;
    private long time;
    private long elapsedRealtimeMs;

    public static DIDILocation createFrom(Location location, String provider, int coordinateType, long nowMs) {
        DIDILocation l = new DIDILocation();
        l.latitude = location.getLatitude();
        l.longitude = location.getLongitude();
        l.accuracy = location.getAccuracy();
        l.time = location.getTime();
        // The fix's own monotonic time is converted from nanoseconds, e.g. 5_000_000_000 ns gives
        // 5000 ms; when the Location carries none (0), the elapsedRealtime at conversion time is
        // used instead.
        l.elapsedRealtimeMs = location.getElapsedRealtimeNanos() > 0
                ? location.getElapsedRealtimeNanos() / 1_000_000 : SystemClock.elapsedRealtime();
        return l;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getAccuracy() { return accuracy; }
    public long getTime() { return time; }
    public long getElapsedRealtimeMs() { return elapsedRealtimeMs; }
}
