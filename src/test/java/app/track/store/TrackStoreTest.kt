/*
 * CacheCollection holds timestamped points. It drops a point that comes closer than the minimum
 * interval to the last kept one, and points older than its maximum age. TrackerSession copies
 * values from an ITrackerContext and stores country and coordinate data per driver in preferences,
 * so its match checks compare against what saveToPrefs wrote.
 */
package app.track.store

import org.robolectric.RuntimeEnvironment
import com.didichuxing.tracklib.AppSource
import com.didichuxing.tracklib.Country
import com.didichuxing.tracklib.GPSCoordinate
import com.didichuxing.tracklib.ITrackerContext
import com.didichuxing.tracklib.model.TimestampedModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackStoreTest {
    /**
     * A minimal TimestampedModel whose only field is its timestamp.
     */
    private data class Point(val t: Long) : TimestampedModel {
        override fun getTimeStamp() = t
    }

    @Test
    fun cacheFiltersByIntervalAndExpiresOldItems() {
        val now = System.currentTimeMillis()
        val cache = CacheCollection<Point>(60_000)
        cache.setMinIntervalMillis(1000)
        // now-1600 is only 400 ms after now-2000, under the 1000 ms interval, so it is dropped.
        // now-1000 is exactly 1000 ms after and is kept.
        listOf(now - 2000, now - 1600, now - 1000).forEach { cache.add(Point(it)) }
        assertEquals(listOf(now - 2000, now - 1000), cache.toList().map { it.t })
        // The start is included and the end excluded, so the range from now-2000 to now-1000
        // returns only now-2000.
        assertEquals(listOf(now - 2000), cache.getBetween(now - 2000, now - 1000).map { it.t })
        assertEquals(listOf(now - 1000), cache.takeLast(1).map { it.t })

        val old = CacheCollection<Point>(60_000)
        old.add(Point(now - 120_000))
        old.add(Point(now))
        // The maximum age is 60,000 ms, so a point 120,000 ms old is gone by the time the list is
        // read.
        assertEquals(listOf(now), old.toList().map { it.t })
    }

    private fun context(driver: String, biz: Int, country: String) = object : ITrackerContext {
        override fun getToken() = "tk"
        override fun getDriverId() = driver
        override fun getBizType() = biz
        override fun getDataSourceType() = 1
        override fun getCountry() = Country(country)
        override fun getGPSCoordinate() = GPSCoordinate("wgs84")
        override fun getAppSource() = AppSource.DIDI_HITCHHIKING
    }

    @Test
    fun sessionSavesCountryPerDriver() {
        val app = RuntimeEnvironment.getApplication()
        val session = TrackerSession()
        session.update(context("123", 259, "CN"))
        // For driver "123" in country "CN", sourceKey is "C123".
        assertEquals("C123", session.sourceKey)
        // Nothing has been saved yet, so the country check fails until saveToPrefs runs.
        assertFalse(session.isCountryMatch(app))
        session.saveToPrefs(app)
        assertTrue(session.isCountryMatch(app))
        assertTrue(session.isCoordinateMatch(app))

        val other = TrackerSession()
        other.update(context("456", 1, "BR"))
        // A different driver with a different country does not match the saved data.
        assertFalse(other.isCountryMatch(app))
    }
}
