/*
 * Holds numeric event ids as string constants, each equal to its own suffix. trackEvent sends one
 * of them to EventTracker as the only entry of a new map.
 */
package app.util;

import com.didi.safety.god.http.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class TrackingEvents {

    public static final String EVENT_101001 = "101001";
    public static final String EVENT_101002 = "101002";

    public static final String EVENT_101040 = "101040";
    public static final String EVENT_101041 = "101041";
    public static final String EVENT_101042 = "101042";

    public static final String EVENT_101020 = "101020";
    public static final String EVENT_101021 = "101021";
    public static final String EVENT_101022 = "101022";
    public static final String EVENT_101023 = "101023";
    public static final String EVENT_101024 = "101024";

    public static final String EVENT_101030 = "101030";
    public static final String EVENT_101032 = "101032";
    public static final String EVENT_101033 = "101033";
    public static final String EVENT_101034 = "101034";
    public static final String EVENT_101036 = "101036";
    public static final String EVENT_101037 = "101037";

    public static final String EVENT_101010 = "101010";
    public static final String EVENT_101012 = "101012";
    public static final String EVENT_101013 = "101013";
    public static final String EVENT_101051 = "101051";

    /**
     * The id is stored under the key "eventid" and no other attributes are added. Any string is
     * accepted, not only the constants above.
     */
    public static void trackEvent(String eventId) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventid", eventId);
        EventTracker.track(map);
    }
}
