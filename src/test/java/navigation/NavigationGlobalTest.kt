/*
 * Verifies the settings NavigationGlobal holds, its bounded GPS point cache, its trace id and log
 * URL builder, and which events its Tracker records.
 */
package navigation

import android.net.Uri
import com.didichuxing.omega.sdk.Omega
import config.NavConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationGlobalTest {

    @Test
    fun storesSettings() {
        // A null ticket reads back as an empty string.
        NavigationGlobal.setDriverTicket(null)
        assertEquals("", NavigationGlobal.getDriverTicket())
        NavigationGlobal.setNavVersion(2)
        // The navigation version is written through to NavConfig.
        assertEquals(2, NavConfig.navVersion)
        assertEquals(2, NavigationGlobal.getNavVersion())
    }

    @Test
    fun gpsCacheKeepsTheLast20Points() {
        NavigationGlobal.clearGpsCache()
        val points = (1..25).map { StartPoint() }
        points.forEach { NavigationGlobal.addGpsPoint(it) }
        // Of the 25 points added, only the last 20 are kept, in insertion order.
        assertEquals(points.takeLast(20), NavigationGlobal.getGpsPoints())
        NavigationGlobal.clearGpsCache()
        assertTrue(NavigationGlobal.getGpsPoints().isEmpty())
    }

    @Test
    fun makesTraceIdsAndLogUrls() {
        NavigationGlobal.setTraceId()
        // setTraceId produces a 32-character uppercase hex id.
        assertTrue(NavigationGlobal.getTraceId().matches(Regex("[0-9A-F]{32}")))
        // An empty URL yields null.
        assertNull(NavigationGlobal.buildUrlWithLogId(""))

        val uri = Uri.parse(NavigationGlobal.buildUrlWithLogId("https://h/x?a=1"))
        assertEquals("1", uri.getQueryParameter("a"))
        // Existing query parameters are kept, and the caller, span and log ids are appended. The
        // span id ends in twelve digits, and the log id is twice its length.
        assertEquals("android.sdk", uri.getQueryParameter("caller_id"))
        val span = uri.getQueryParameter("span_id")!!
        assertTrue(span.matches(Regex(".+\\d{12}")))
        assertEquals(span.length * 2, uri.getQueryParameter("log_id")!!.length)
    }

    @Test
    fun tracksNavigationEventsWithTheirSkips() {
        Omega.events.clear()
        // A later event with a null scene uses the scene given at start.
        NavigationGlobal.Tracker.trackStart("d", "t", "o", "s")
        NavigationGlobal.Tracker.trackRouteRequest(null, -3, "r1")
        // The 20001 request and the 31005 failure are skipped, which leaves four recorded events.
        NavigationGlobal.Tracker.trackRouteRequest(null, 20001, "r2")
        NavigationGlobal.Tracker.trackRouteFail(null, "31005", 1, "r3")
        NavigationGlobal.Tracker.trackRouteFail("m", "500", 1, "r4")
        NavigationGlobal.Tracker.trackExit("x")

        assertEquals(listOf("map_nav_start", "map_nav_route_request", "map_nav_route_fail", "map_nav_exit"),
            Omega.events.map { it.id })
        val request = Omega.events[1].attrs
        // The event type -3 is recorded as "3".
        assertEquals("3", request["event_type"])
        assertEquals("s", request["scene"])
        assertEquals("r1", request["session_seq"])
        assertTrue((request["traceid"] as String).matches(Regex("[0-9A-F]{32}")))
        // The start and request events carry the same trace id.
        assertEquals(request["traceid"], Omega.events[0].attrs["traceid"])
        assertEquals("m", Omega.events[2].attrs["scene"])
        assertEquals("x", Omega.events[3].attrs["scene"])
    }
}
