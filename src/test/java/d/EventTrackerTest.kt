/*
 * trackEvent records exactly one event whose attributes are just the single key-value pair given.
 * The shared event list is cleared first so that single() also proves nothing else was recorded.
 */
package d

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @Test
    fun oneKeyValuePairIsSentAsTheEventsAttributes() {
        Omega.events.clear()
        EventTracker.trackEvent("monitor_evt", "status", "ok")
        val event = Omega.events.single()
        assertEquals("monitor_evt", event.id)
        assertEquals(mapOf("status" to "ok"), event.attrs)
    }
}
