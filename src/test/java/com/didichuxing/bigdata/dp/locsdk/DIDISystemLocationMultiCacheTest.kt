/*
 * Drives the shared location cache with synthetic GPS fixes and checks which ones it keeps. setUp
 * fixes the cache parameters and clears both the accepted and raw lists, since getInstance always
 * returns the same cache. Each fix lies north of a start point by a multiple of metre, which makes
 * distances and speeds easy to work out: 30 metres in 2 seconds is 15 m/s, under the 50 m/s limit.
 * Accepted points land in locations and speed-rejected ones in distLocations. The raw list
 * returned by copySysLocations is counted separately.
 */
package com.didichuxing.bigdata.dp.locsdk

import android.location.Location
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DIDISystemLocationMultiCacheTest {
    private val cache = DIDISystemLocationMultiCache.getInstance()
    private val t0 = 1_700_000_000_000L

    @Before
    fun setUp() {
        cache.cacheParams.apply {
            // maxDistCount starts at 0 and is raised only in the drift test.
            enabled = true; minDistance = 5.0; maxSpeed = 50.0; maxDistCount = 0; minSize = 1; minAccuracy = 0f
        }
        cache.clearAll()
        cache.clearSysLocations()
    }

    private fun fix(lat: Double, lng: Double, time: Long) = Location("gps").apply {
        latitude = lat; longitude = lng; accuracy = 10f; this.time = time
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    // 1e-5 degree of latitude is about 1.1 m
    private val metre = 1.0 / 111_320

    @Test
    fun smoothsNearPointsAndRejectsSpeedJumps() {
        cache.addLocation(fix(39.9, 116.4, t0))
        cache.addLocation(fix(39.9 + 30 * metre, 116.4, t0 + 2000))
        assertEquals(2, cache.locations.size)
        // This point is 2 metres from the previous one, under minDistance 5.0. The test expects it
        // to replace the last point rather than be appended, so the size stays 2 and the newest
        // latitude is at the end.
        cache.addLocation(fix(39.9 + 32 * metre, 116.4, t0 + 3000))
        assertEquals(2, cache.locations.size)
        assertEquals(39.9 + 32 * metre, cache.getLastLocation()!!.latitude, 1e-9)
        // 1000 metres in 1 second is 1000 m/s, far above maxSpeed 50. The fix goes to
        // distLocations, and the last accepted location stays at 32 metres.
        cache.addLocation(fix(39.9 + 1032 * metre, 116.4, t0 + 4000))
        assertEquals(1, cache.distLocations.size)
        assertEquals(39.9 + 32 * metre, cache.getLastLocation()!!.latitude, 1e-9)
        assertEquals(4, cache.copySysLocations().size)
    }

    @Test
    fun dropsDriftBackInTimeAndBadFixes() {
        cache.cacheParams.maxDistCount = 3
        cache.addLocation(fix(39.9, 116.4, t0))
        cache.addLocation(fix(39.9 + 1000 * metre, 116.4, t0 + 1000)) // too fast: rejected point
        assertEquals(1, cache.distLocations.size)
        cache.addLocation(fix(39.9 + 990 * metre, 116.4, t0 + 100_000)) // nearer the rejected point: drift
        // With maxDistCount 3 the drift point also goes to distLocations, giving 2.
        assertEquals(2, cache.distLocations.size)
        // Measured from the accepted start point, 100 metres over 200 seconds is 0.5 m/s, well
        // inside the limits.
        cache.addLocation(fix(39.9 + 100 * metre, 116.4, t0 + 200_000)) // moving on: accepted
        assertEquals(2, cache.locations.size)
        cache.addLocation(fix(39.9 + 200 * metre, 116.4, t0 - 5000)) // time runs back: dropped
        assertEquals(2, cache.locations.size)
        assertEquals(2, cache.distLocations.size)
        cache.addLocation(fix(0.0, 0.0, t0 + 300_000))
        // Six fixes were added in this test, but the raw list is expected to hold five, so one of
        // them is not recorded there.
        assertEquals(5, cache.copySysLocations().size)
    }

    @Test
    fun disabledOrTooFewPointsGiveNothing() {
        // With minSize 2 a single accepted point is too few, so getLastLocation gives null.
        cache.cacheParams.minSize = 2
        cache.addLocation(fix(39.9, 116.4, t0))
        assertNull(cache.getLastLocation())
        // Once disabled, the next fix is ignored and locations keeps its one point.
        cache.cacheParams.enabled = false
        cache.addLocation(fix(39.9 + 30 * metre, 116.4, t0 + 2000))
        assertEquals(1, cache.locations.size)
    }
}
