/*
 * Checks how MapCameraUtils moves a map camera and how it confirms a selected POI after a delay.
 * The first test reads back the zoom and animation duration the map recorded for each call. The
 * second posts a delayed selection, then advances the Robolectric main looper so the check runs.
 */
package or

import com.didi.common.map.Map
import com.didi.common.map.model.CameraUpdateFactory
import com.didi.common.map.model.LatLng
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import solmelio.SolmeLioController

@RunWith(RobolectricTestRunner::class)
class MapCameraUtilsTest {

    /**
     * Shared target point for both tests; the camera target and the POI coordinates are compared
     * against it.
     */
    private val p = LatLng(39.9, 116.3)

    @Test
    fun movesTheCameraWithTheRightZoom() {
        val map = Map()
        // With these flags the camera goes to zoom 18 with a duration of 0, so the move is not
        // animated.
        MapCameraUtils.moveCameraWithZoom(map, p, false, true)
        assertEquals(18f, map.lastUpdate.zoom)
        assertEquals(0, map.lastDurationMs)
        // A level of 0f falls back to zoom 15 with a 100 ms move. A nonzero level such as 16f is
        // used as given, animated or not.
        MapCameraUtils.moveCameraWithLevel(map, p, true, 0f)
        assertEquals(15f, map.lastUpdate.zoom)
        assertEquals(100, map.lastDurationMs)
        MapCameraUtils.moveCameraWithLevel(map, p, true, 16f)
        assertEquals(16f, map.lastUpdate.zoom)
        MapCameraUtils.moveCameraWithLevel(map, p, false, 16f)
        assertEquals(16f, map.lastUpdate.zoom)
        assertEquals(p, map.cameraPosition.target)
    }

    @Test
    fun confirmsTheSelectedPoiOnlyWhenTheCameraStaysOnIt() {
        val confirmed = mutableListOf<RpcPoi>()
        val poi = RpcPoi(RpcPoiBaseInfo().apply { lat = p.latitude; lng = p.longitude })
        val controller = SolmeLioController(poi) { confirmed += it }
        val map = Map()
        // The camera is offset by 0.000005 degrees of longitude, under half a metre at this
        // latitude, and this still counts as staying on the POI.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(p.latitude, p.longitude + 0.000005)))

        MapCameraUtils.selectMarkerAfterDelay(map, HpCommonPoiMarker(), controller, 300)
        assertTrue(confirmed.isEmpty())
        // Nothing fires before the 300 ms delay ends. Idling the main looper by exactly 300 ms
        // runs the posted check.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(poi), confirmed)

        // Moving the camera about 0.1 degree of latitude away means the second delayed check
        // confirms nothing, so the list keeps its one entry.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(40.0, 116.3)))
        MapCameraUtils.selectMarkerAfterDelay(map, HpCommonPoiMarker(), controller, 300)
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1, confirmed.size)
    }
}
