/*
 * Verifies that DefaultFlpProvider hands its listener a converted copy of each raw location. It
 * also checks that NmeaCache reports HDOP only for the location its last GGA sentence describes.
 * CoordTransform.transform takes longitude and then latitude and returns them in the same order,
 * and the tests use its output as the expected result.
 */
package location

import android.location.Location
import com.didi.flp.data_structure.FLPLocation
import geo.CoordTransform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultFlpProviderTest {
    @Test
    fun forwardsConvertedCopy() {
        val provider = DefaultFlpProvider()
        // Before any location arrives, the status is -1.
        assertEquals(-1, provider.getStatus())
        var got: Location? = null
        provider.setListener(object : FlpLocationListener {
            override fun onStatusChanged(statusCode: Int) {}
            override fun onFlpLocation(location: FLPLocation?) {}
            override fun onLocationChanged(location: Location) { got = location }
        })
        val loc = Location("gps").apply { latitude = 39.9; longitude = 116.4; altitude = 50.0 }
        provider.onLocation(loc)
        val gcj = CoordTransform.transform(116.4, 39.9)
        // The listener gets a new Location. The input keeps its original latitude, while the copy
        // carries the converted coordinates and the same altitude.
        assertNotSame(loc, got)
        assertEquals(gcj[0], got!!.longitude, 1e-9)
        assertEquals(gcj[1], got!!.latitude, 1e-9)
        assertEquals(50.0, got!!.altitude, 0.0)
        assertEquals(39.9, loc.latitude, 0.0)
        // about 0.006 deg east and 0.001 deg north in Beijing
        assertEquals(0.0062, gcj[0] - 116.4, 0.0005)
        assertEquals(0.0014, gcj[1] - 39.9, 0.0005)
    }

    @Test
    fun nmeaHdopMatchesOnlyTheLastLocation() {
        val cache = NmeaCache(RuntimeEnvironment.getApplication())
        // The GGA position is in degrees and minutes: 39 + 58.5/60 = 39.975 and 116 + 30/60 =
        // 116.5. Its HDOP field is 0.9.
        cache.onNmeaReceived("\$GPGGA,123519,3958.5,N,11630.0,E,1,08,0.9,545.4,M,46.9,M,,*47", 1L)
        cache.onNmeaReceived("\$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A", 2L)
        val gcj = CoordTransform.transform(116.5, 39.975)
        val loc = Location("gps").apply { longitude = gcj[0]; latitude = gcj[1] }
        // The last location is given in converted coordinates, so it matches the converted GGA
        // position.
        cache.setLastLocation(loc)
        assertEquals(0.9f, cache.getHdop(), 0f)
        // Moving the longitude by 0.00001 degrees breaks the match, and HDOP falls back to -1.
        cache.setLastLocation(Location("gps").apply { longitude = gcj[0] + 0.00001; latitude = gcj[1] })
        assertEquals(-1f, cache.getHdop(), 0f)
        // Ten messages have been received in all, and only six remain in the cache.
        repeat(8) { cache.onNmeaReceived("\$GNGGA,1,3958.5,S,11630.0,W,1,08,1.$it,5,M,4,M,,*47", 3L) }
        assertEquals(6, cache.messages.size)
    }
}
