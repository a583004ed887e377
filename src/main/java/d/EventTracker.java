/*
 * Sends named analytics events through Omega.trackEvent; the single key/value overload wraps its
 * pair in a new HashMap and delegates to the map overload.
 */
package d;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public final class EventTracker {
    public static final String PLATFORM = "android";

    public static void trackEvent(String eventName, String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        trackEvent(eventName, map);
    }

    public static void trackEvent(String str, Map<String, Object> map) {
        Omega.trackEvent(str, map);
    }
}
