/*
 * Sink for event reports; most methods take an event id and a reason, while one takes two ids and
 * a value and one takes a free-form map.
 */
package app.callback;

import java.util.Map;

public interface EventCallback {
    void onSuccess(String eventId, String reason);
    void onFailure(String eventId, String reason);
    void onTriple(String eventId1, String eventId2, String value);
    void onInfo(String eventId, String reason);
    void onNotice(String eventId, String reason);
    void onWarn(String eventId, String reason);
    void onLog(String eventId, String reason);
    void onDebug(String eventId, String reason);
    void onMapEvent(Map<String, Object> params);
}
