/*
 * Checks TravelRequests.beginTravel against a MockWebServer. It checks the request path, the form
 * body built from the trip id and the LocService position, and how the callback is reached for a
 * good and a broken response. The host comes from the driver.api.host system property, which
 * tearDown clears before shutting the server down. Callbacks arrive on the main looper, so each
 * test idles it in a polling loop.
 */
package travelrequest

import android.os.Looper
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TravelRequestsTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Clearing the property keeps a later test from posting to this server after it is shut
        // down.
        System.clearProperty("driver.api.host")
        server.shutdown()
    }

    @Test
    fun beginTravelPostsTheTripAndPosition() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"ok"}"""))
        // Points requests at the mock server's base URL.
        System.setProperty("driver.api.host", server.url("/").toString())
        LocService.getInstance().setLocation(30.5, 104.1)
        LocService.getInstance().setCityId(17)
        var result: SFCBeginTravelResponse? = null
        TravelRequests().beginTravel("t1", 1, object : NetRequestCallback<SFCBeginTravelResponse> {
            override fun onReceiveResponse(id: String?, r: SFCBeginTravelResponse?) { result = r }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
        // Waits up to five seconds for the request. The 1 passed in appears as confirm_travel and
        // mic_status is 0; lat, lng and city_id come from LocService.
        val req = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dBeginTravel", req.path)
        assertEquals("travel_id=t1&mic_status=0&confirm_travel=1&lat=30.5&lng=104.1&city_id=17", req.body.readUtf8())
        // Idles the main looper and sleeps 50 ms, up to 50 times (about 2.5 s), until the response
        // callback has run.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) break
            Thread.sleep(50)
        }
        assertEquals("ok", result?.errmsg)
    }

    @Test
    fun aBodyThatBreaksOffReachesTheErrorCallback() {
        // The server drops the connection partway through the body, so no full response can be
        // read.
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"ok"}""").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        System.setProperty("driver.api.host", server.url("/").toString())
        var error: BaseNetResponse? = null
        TravelRequests().beginTravel("t1", 1, object : NetRequestCallback<SFCBeginTravelResponse> {
            override fun onReceiveResponse(id: String?, r: SFCBeginTravelResponse?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
        })
        // Up to 100 rounds, about 5 s; the error passed to the callback carries errno -1.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (error != null) break
            Thread.sleep(50)
        }
        assertNotNull(error)
        assertEquals(-1, error?.errno)
    }
}
