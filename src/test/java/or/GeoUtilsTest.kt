/*
 * Verifies GeoUtils distance, near-equality of coordinates, the coordinate type per map vendor,
 * and POI equality.
 */
package or

import com.didi.common.map.MapVendor
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GeoUtilsTest {

    private fun poi(lat: Double, lng: Double) = RpcPoi(RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng })

    @Test
    fun measuresAndComparesPoints() {
        // One degree of latitude is about 111.19 km, checked to within 100 m.
        assertEquals(111190.0, GeoUtils.distance(116.0, 39.0, 116.0, 40.0), 100.0)
        assertEquals(0.0, GeoUtils.distance(116.0, 39.0, 116.0, 39.0), 0.0)
        // Coordinates 0.000005 apart count as equal, while 0.0001 apart do not.
        assertTrue(GeoUtils.isNearlyEqual(1.0, 1.000005))
        assertFalse(GeoUtils.isNearlyEqual(1.0, 1.0001))
        assertEquals("wgs84", GeoUtils.getCoordType(MapVendor.GOOGLE))
        assertEquals("gcj02", GeoUtils.getCoordType(MapVendor.DIDI))
        // POIs match only on equal coordinates. A 0.000001 longitude difference breaks the match,
        // and a POI built without base info does not match.
        assertTrue(GeoUtils.isSamePoi(poi(39.0, 116.0), poi(39.0, 116.0)))
        assertFalse(GeoUtils.isSamePoi(poi(39.0, 116.0), poi(39.0, 116.000001)))
        assertFalse(GeoUtils.isSamePoi(poi(39.0, 116.0), RpcPoi()))
    }
}
