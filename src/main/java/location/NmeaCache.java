/*
 * Keeps recent GGA NMEA sentences and a last known Location so an HDOP value can be read for that
 * fix. onNmeaReceived filters sentences and appends them to a small rolling list, and
 * setLastLocation stores the fix. getHdop parses the newest sentence and converts its position
 * through CoordTransform. It returns the HDOP only when that position matches the stored fix
 * within 1e-6 degrees, otherwise -1. reset empties both.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import geo.CoordTransform;

import java.util.concurrent.CopyOnWriteArrayList;

public class NmeaCache {

    public Context context = null;

    /**
     * addMessage drops the oldest entry only when the list already holds more than this many, so
     * the list settles at six. At size 5 nothing is removed and the add makes 6; at size 6 one is
     * removed and one added.
     */
    public static final int MAX_MESSAGES = 5;

    public Location lastLocation;

    public CopyOnWriteArrayList<NmeaMessage> messages = new CopyOnWriteArrayList<>();

    public NmeaCache(Context context) {
        this.context = context;
    }
    public synchronized void reset() {
        messages.clear();
        lastLocation = null;
    }

    /**
     * Converts NMEA ddmm.mmmm to decimal degrees: 3130.5 splits into 31 degrees and 30.5 minutes,
     * giving 31 + 30.5 / 60 = 31.508333.
     */
    public final double dmToDegrees(double dm) {
        int degrees = (int) (dm / 100);
        double minutes = dm - (degrees * 100);
        return degrees + (minutes / 60);
    }


    public float getHdop() {
        // The fix and the sentence are each read once into locals, so a concurrent setLastLocation
        // or addMessage cannot swap them midway.
        Location location = lastLocation;
        NmeaMessage message = getLatestMessage();
        if (message == null) {
            return -1;
        } else {
            String nmeaStr = message.getMessage();
            if (location == null) {
                return -1;
            }
            try {
                // GGA fields: 2/3 latitude and hemisphere, 4/5 longitude and hemisphere, 8 HDOP
                String[] splits = nmeaStr.split(",");
                String latStr = splits[2];
                String lngStr = splits[4];
                if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                    double lat = Double.parseDouble(latStr);
                    double lon = Double.parseDouble(lngStr);
                    lat = dmToDegrees(lat);
                    lon = dmToDegrees(lon);
                    // Hemisphere letters flip the sign. An empty field makes charAt(0) throw, and
                    // the catch turns that into -1.
                    if ('S' == splits[3].charAt(0)) {
                        lat = -lat;
                    }
                    if ('W' == splits[5].charAt(0)) {
                        lon = -lon;
                    }
                    double[] latAndLon = CoordTransform.transform(lon, lat);
                    lon = latAndLon[0];
                    lat = latAndLon[1];
                    // A position that differs from the stored fix by 1e-6 degrees or more in
                    // either axis yields -1, so no HDOP is reported for a different fix.
                    if (Math.abs(lat - location.getLatitude()) < 1.0e-06 && Math.abs(lon - location.getLongitude()) < 1.0e-06) {
                        String hdopStr = splits[8];
                        if (!TextUtils.isEmpty(hdopStr)) {
                            return Float.parseFloat(hdopStr);
                        } else {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                } else {
                    return -1;
                }
            } catch (Exception e) {
                return -1;
            }
        }
    }

    public synchronized NmeaMessage getLatestMessage() {
        if (messages.size() > 0) {
            return messages.get(messages.size() - 1);
        }
        return null;
    }

    public void setLastLocation(Location location) {
        lastLocation = location;
    }

    /**
     * Stores the arrival wall-clock time alongside the caller's timestamp.
     */
    public final synchronized void addMessage(CopyOnWriteArrayList<NmeaMessage> messageList, String message, long timestamp) {
        if (messageList.size() > MAX_MESSAGES) { // 5
            messageList.remove(0);
        }
        messageList.add(new NmeaMessage(System.currentTimeMillis(), timestamp, message));
    }

    public void onNmeaReceived(String nmeaData, long timestamp) {
        if (nmeaData != null) {
            // Only sentences starting with $G pass, and characters 3 to 5 of the first field give
            // the type, so $GPGGA gives GGA. A first field shorter than six characters throws, and
            // that sentence is silently dropped.
            if (nmeaData.startsWith("$G")) {
                try {
                    String[] words = nmeaData.split(",");
                    String nmeaType = words[0];
                    // only GGA sentences are kept
                    if ("GGA".equals(nmeaType.substring(3, 6))) {
                        addMessage(messages, nmeaData, timestamp);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static class NmeaMessage {
        public long callbackTime;
        public long timestamp;
        public String message;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }
    }


}
