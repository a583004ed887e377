/*
 * Forwards an event id and attribute map directly to Omega.trackEvent.
 */
package app.toggle

import com.didichuxing.omega.sdk.Omega

object EventTracker {

    fun track(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(eventId, mapTracks)
    }
}
