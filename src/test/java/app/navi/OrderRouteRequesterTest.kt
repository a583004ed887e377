/*
 * OrderRouteRequester turns a RouteRequestParam into a protobuf RouteReq and posts it to
 * /navi/v1/route/ on the host AsyncNetUtils gives. It converts the RouteRes into a NaviRoute for
 * the RouteSearcher.SearchCallback. Tests point hostOverride at a MockWebServer and wait on the
 * callback's latch, because the reply comes on another thread. Invalid params fail at once, before
 * onStart. HTTP errors report the status code as the error text.
 */
package app.navi

import com.didi.hawaii.utils.AsyncNetUtils
import com.didi.navi.outer.json.RouteRequestParam
import navigation.NavRoute
import navigation.RouteSearcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import order_route_api_proto.Basic
import order_route_api_proto.RouteService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderRouteRequesterTest {
    private val server = MockWebServer()

    /**
     * Records each callback. started marks onStart, and the latch opens on onResult so the test
     * can wait for the asynchronous reply.
     */
    private class Result : RouteSearcher.SearchCallback {
        val done = CountDownLatch(1)
        var started = false
        var routes: ArrayList<NavRoute>? = null
        var error: String? = null
        override fun onStart() { started = true }
        override fun onResult(routes: ArrayList<NavRoute>?, error: String?, extra: Any?) {
            this.routes = routes
            this.error = error
            done.countDown()
        }
    }

    /**
     * Builds a complete param in which only the token varies; an empty token makes the request
     * data invalid.
     */
    private fun param(token: String) = RouteRequestParam().apply {
        startPoint = RouteRequestParam.Point("A", 39.9, 116.3)
        endPoint = RouteRequestParam.Point("B", 40.0, 116.4)
        this.token = token
        orderId = "o1"
        driverId = 7
    }

    @After
    fun tearDown() {
        server.shutdown()
        AsyncNetUtils.hostOverride = null
    }

    /**
     * Builds a point at the given latitude with a fixed longitude of 116.0.
     */
    private fun point(lat: Double) = Basic.DoublePoint.newBuilder().setLat(lat).setLng(116.0).build()

    @Test
    fun postsTheRequestAndConvertsTheRoute() {
        // The reply has two geo points and one traffic item with status 2 covering indexes 4 to 9.
        val res = RouteService.RouteRes.newBuilder().setEta(600).setDistance(5000).setRouteId(123)
            .addGeo(point(39.9)).addGeo(point(40.0))
            .addTraffic(Basic.TrafficItem.newBuilder().setStatus(2).setStartIndex(4).setEndIndex(9)
                .setStartPoint(point(39.9)).setEndPoint(point(40.0)).build())
            .build()
        server.enqueue(MockResponse().setBody(Buffer().write(res.toByteArray())))
        server.start()
        // Sends the requester to the mock server; tearDown clears the override so other tests use
        // the normal host.
        AsyncNetUtils.hostOverride = server.url("/").toString()

        val result = Result()
        OrderRouteRequester.requestRoute(param("tk"), result)
        // The wait is capped at five seconds. If it times out, the later assertions fail on null
        // routes.
        result.done.await(5, TimeUnit.SECONDS)

        val request = server.takeRequest()
        assertEquals("/navi/v1/route/", request.path)
        val sent = RouteService.RouteReq.parseFrom(request.body.readByteArray())
        assertEquals("tk", sent.token)
        assertEquals("o1", sent.orderId)
        // The request names "didi" as its map type and leaves expectedRouteId unset, since the
        // param sets none.
        assertEquals("didi", sent.mapType)
        assertFalse(sent.hasExpectedRouteId())

        val route = (result.routes!!.single() as NaviRoute).guidanceRoute
        // The numeric routeId 123 becomes the string "123".
        assertEquals("123", route.routeId)
        assertEquals(2, route.points.size)
        // Each traffic item flattens to its status, start index and end index, here 2, 4 and 9.
        assertEquals(listOf(2, 4, 9), route.trafficData)
        // A success reports an empty error string, not null.
        assertEquals("", result.error)
    }

    @Test
    fun errorsAreReported() {
        val invalid = Result()
        // An empty token makes the request data null. The callback then gets the error at once,
        // and onStart never runs.
        OrderRouteRequester.requestRoute(param(""), invalid)
        assertFalse(invalid.started)
        assertEquals("getReqData return null", invalid.error)

        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        AsyncNetUtils.hostOverride = server.url("/").toString()
        val failed = Result()
        OrderRouteRequester.requestRoute(param("tk"), failed)
        failed.done.await(5, TimeUnit.SECONDS)
        assertNull(failed.routes)
        // An HTTP 500 leaves routes null and uses the status code as the error text.
        assertEquals("500", failed.error)
    }
}
