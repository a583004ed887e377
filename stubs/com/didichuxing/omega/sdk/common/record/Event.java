// Stands for the Omega analytics SDK's event record: an event id and its attributes.
package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> map) {
        if (map != null) attrs.putAll(map);
    }

    /** Adds the network type; this stand-in has no network state and puts "unknown". */
    public void putNetType() {
        attrs.put("net_type", "unknown");
    }
}
