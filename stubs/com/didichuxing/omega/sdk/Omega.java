// Stand-in for the Omega analytics SDK: keeps each event in memory and logs it.
package com.didichuxing.omega.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Omega {
    public static final class Event {
        public final String id;
        public final Map<String, Object> attrs;

        Event(String id, Map<String, ?> attrs) {
            this.id = id;
            this.attrs = attrs == null ? new HashMap<>() : new HashMap<>(attrs);
        }
    }

    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        events.add(new Event(eventId, attrs));
        Log.i("Omega", eventId + " " + attrs);
    }

    public static com.didichuxing.omega.sdk.common.record.Event newEvent(String eventId) {
        return new com.didichuxing.omega.sdk.common.record.Event(eventId);
    }

    public static void trackEvent(com.didichuxing.omega.sdk.common.record.Event event) {
        trackEvent(event.getEventId(), event.getAllAttrs());
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }
}
