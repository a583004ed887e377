// Stand-in for the safety SDK's event tracker: each event is kept in memory and logged; nothing is sent.
package com.didi.safety.god.http;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventTracker {
    /** Every tracked event, oldest first. */
    public static final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();

    private EventTracker() {
    }

    public static void track(Map<String, Object> event) {
        events.add(new HashMap<>(event));
        Log.d("SafetyEventTracker", String.valueOf(event));
    }
}
