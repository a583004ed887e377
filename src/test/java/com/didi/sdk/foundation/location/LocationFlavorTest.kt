/*
 * Drives LocationFlavor.updateCityId against a MockWebServer that stands in for the region
 * reverse-lookup host. Each test queues one response and lets the update post its request. The
 * update helper then runs the main looper until the LocationApi.Callback records an outcome. The
 * retry callback is always told first whether this is a retry, and only then comes success or
 * failure. tearDown resets the city info, the city id and the passport city lookup, so every test
 * starts from city 0.
 */
package com.didi.sdk.foundation.location

import android.os.Looper
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.Passport
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationFlavorTest {
    private val server = MockWebServer()
    private val events = mutableListOf<String>()

    private val callback = object : LocationApi.Callback {
        override fun onSuccess(cityId: String) { events += "success $cityId" }
        override fun onFail() { events += "fail" }
    }
    private val retry = object : LocationFlavor.RetryCallback {
        override fun onRetry(isRetry: Boolean) { events += "retry $isRetry" }
    }

    @Before
    fun setUp() {
        // Points the region detail at the mock server, so the reverse request goes to it at the
        // /region/reverse path.
        LocService.getInstance().setCityInfo(LocService.CityInfo().apply {
            region = LocService.CityInfo.Region().apply {
                detail = LocService.CityInfo.Detail().apply { host = server.url("/").toString(); path = "/region/reverse" }
            }
        })
    }

    @After
    fun tearDown() {
        server.shutdown()
        LocService.getInstance().setCityInfo(null)
        LocService.getInstance().setCityId(0)
        Passport.getInstance().setCityLookup(0, null)
    }

    /**
     * Queues the body, starts the update, then sleeps and runs the main looper every 20 ms until
     * an event arrives or 5 s pass, since the outcome is posted back to the main thread.
     */
    private fun update(body: String, retryCount: Int = 0) {
        server.enqueue(MockResponse().setBody(body))
        LocationFlavor.updateCityId(callback, retry, retryCount)
        val end = System.currentTimeMillis() + 5000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun postsToTheRegionHostAndStoresTheCity() {
        // Here the city id is read from data.cityId and the district from data.districtId.
        update("""{"errno":0,"data":{"cityId":"12","districtId":"d"},"countryCode":"CN"}""")

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/region/reverse", request.path)
        // The form body carries the current city id, which is 0 because tearDown reset it.
        assertTrue(request.body.readUtf8().contains("city_id=0"))
        // retryCount 0 means "retry false" is reported before the success.
        assertEquals(listOf("retry false", "success 12"), events)
        assertEquals(12, LocService.getInstance().cityId)
        assertEquals("d", CityIdUtil.getInstance().districtId)
    }

    @Test
    fun emptyOrZeroCityFails() {
        // A city of "0" counts as no city and ends in onFail. No retry event is recorded in that
        // case.
        update("""{"errno":0,"city":"0"}""")
        assertEquals(listOf("fail"), events)
    }

    @Test
    fun retryKeepsAKnownCity() {
        Passport.getInstance().setCityLookup(2, "1")
        LocService.getInstance().setCityId(5)
        // This body gives the city at the top level as "city", not under data, and it is still
        // accepted.
        update("""{"errno":0,"city":"9"}""", retryCount = 1)
        assertEquals(listOf("retry true", "success 9"), events)
        // The callback gets the new city 9, but with retryCount 1 and a known city of 5 the stored
        // id stays 5.
        assertEquals(5, LocService.getInstance().cityId)
    }
}
