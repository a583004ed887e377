/*
 * ApolloLogReporter turns Apollo logs and error logs into Omega events. EventTracker and
 * TrackingEvents forward app events to Omega and to the safety tracker. Omega.events and
 * SafetyTracker.events are global recorders, so each test clears them first.
 */
package app.report

import app.toggle.EventTracker
import app.util.TrackingEvents
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.didi.safety.god.http.EventTracker as SafetyTracker

@RunWith(RobolectricTestRunner::class)
class ApolloLogReporterTest {

    @Test
    fun logsAndErrorsBecomeTrackerEvents() {
        Omega.events.clear()
        ApolloLogReporter.reportLog(ApolloLog(mapOf("a" to 1)))
        ApolloLogReporter.reportErrorLog(ApolloErrorLog("t", "m"))
        // An error log with a null tag produces no event, so only the first error becomes
        // apollo_error.
        ApolloLogReporter.reportErrorLog(ApolloErrorLog(null, "m"))
        assertEquals(listOf("apollo_log", "apollo_error"), Omega.events.map { it.id })
        assertEquals(mapOf("a" to 1), Omega.events[0].attrs)
        // The error event's attributes map the tag to the message.
        assertEquals(mapOf("t" to "m"), Omega.events[1].attrs)
    }

    @Test
    fun eventsAreForwarded() {
        Omega.events.clear()
        SafetyTracker.events.clear()
        EventTracker.track("e1", mapOf("k" to "v"))
        TrackingEvents.trackEvent(TrackingEvents.EVENT_101001)
        assertEquals("e1", Omega.events.single().id)
        // trackEvent sends the safety tracker only the event id, under the "eventid" key.
        assertEquals(mapOf("eventid" to "101001"), SafetyTracker.events.single())
    }
}
