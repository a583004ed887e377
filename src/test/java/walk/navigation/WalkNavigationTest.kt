/*
 * Checks GeoDistance's haversine distance, including its null case and the LatLng variant fed
 * through LatLngConverter, and that NavigationStatusTracker records a wait_pick status as an
 * analytics event with its page id.
 */
package walk.navigation

import com.didi.map.outer.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkNavigationTest {
    @Test
    fun oneDegreeOfLatitudeIsAbout111Km() {
        // One degree on a sphere of radius 6371 km is 6371000 × π / 180 ≈ 111195 m; the 1 m
        // tolerance covers rounding.
        assertEquals(111195.0, GeoDistance.haversineDistance(DoubleGeo(0.0, 0.0), DoubleGeo(1.0, 0.0)), 1.0)
        // A null point gives a distance of 0 instead of throwing.
        assertEquals(0.0, GeoDistance.haversineDistance(null, DoubleGeo(1.0, 0.0)), 0.0)
        val p = LatLngConverter.toDidiLatLng(LatLng(1.0, 0.0))
        assertEquals(111195.0, GeoDistance.haversineDistanceLatLng(com.didi.common.map.model.LatLng(0.0, 0.0), p), 1.0)
    }

    @Test
    fun waitPickStatusIsTrackedWithItsPage() {
        NavigationStatusTracker.trackStatus("123", 2, "wait_pick")
        val e = Omega.events.last()
        assertEquals("map_walk_navigation_sw", e.id)
        assertEquals("pickwait", e.attrs["page_id"])
        assertEquals("123", e.attrs["orderId"])
    }
}
