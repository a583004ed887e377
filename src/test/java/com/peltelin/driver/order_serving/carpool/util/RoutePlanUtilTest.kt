/*
 * Tests RoutePlanUtil against a local MockWebServer set as the driver API host. Each test queues a
 * canned reply and starts a fetch for travel id t1. It then pumps the main looper until either the
 * listener receives a route list or a retry alert appears. setUp caches order o1, so a reply's
 * order ids can be matched against a known order. A plan that includes o1 is handed on and kept
 * for getSyncedRouteList. A plan that lists only o5, which the cache does not hold, instead raises
 * a "Route planning failed" dialog whose positive button fetches again.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import com.didi.sdk.business.api.LoadingDialogHelper
import android.os.Looper
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.ordercache.OrderInfo
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RoutePlanUtilTest {
    private val server = MockWebServer()
    /**
     * Stays null until the listener receives a list; the polling loops treat a non-null value as
     * their done signal.
     */
    private var routes: List<NRoutePlanData>? = null
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        server.start()
        // Requests go to this host, which is how they reach the mock server; tearDown clears the
        // property so it does not reach other test classes.
        System.setProperty("driver.api.host", server.url("/").toString())
        // Caches o1 so that plans mentioning it are accepted.
        OrderCache.getInstance().putOrder(OrderInfo("o1", true), false)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clears the shared loading-dialog holder so a dialog left by an earlier test does not
        // carry over.
        LoadingDialogHelper.getInstance().dialog = null
    }

    /**
     * Skips ProgressDialog instances, so a loading indicator is never mistaken for the retry
     * prompt.
     */
    private fun retryDialog() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !is ProgressDialog }

    @After
    fun tearDown() {
        System.clearProperty("driver.api.host")
        server.shutdown()
    }

    /**
     * Queues the reply before starting, so the first request receives it, and checks that the form
     * body carries the travel id. It then polls for up to 5 seconds, idling the main looper every
     * 10 ms so that callbacks posted there can run. The loop ends on a route list, a retry dialog
     * or the timeout.
     */
    private fun start(reply: String) {
        server.enqueue(MockResponse().setBody(reply))
        RoutePlanUtil().start(activity, "t1", object : RoutePlanUtil.RoutePlanListener {
            override fun onRouteList(list: List<NRoutePlanData>?) {
                routes = list
            }
        })
        assertEquals("travel_id=t1", server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        val end = System.currentTimeMillis() + 5000
        while (routes == null && retryDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun validPlanIsStoredAndHandedOn() {
        start("{errno:0,data:{list:[{oid:'o1'},{oid:'o2'}]}}")
        assertEquals(listOf("o1", "o2"), routes!!.map { it.oid })
        // The accepted list is also held statically, so later callers read the same list without
        // another request.
        assertEquals(routes, RoutePlanUtil.getSyncedRouteList())
    }

    @Test
    fun planOfAnUnknownOrderAsksToRetryAndRetryFetchesAgain() {
        start("{errno:0,data:{list:[{oid:'o5'}]}}")
        // No list reaches the listener when the plan names only an order missing from the cache.
        assertNull(routes)
        val dialog = retryDialog()!!
        assertEquals("Route planning failed", shadowOf(dialog).title.toString())
        // The second reply is queued before the click, so the retried request receives a plan with
        // the known order o1.
        server.enqueue(MockResponse().setBody("{errno:0,data:{list:[{oid:'o1'}]}}"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        server.takeRequest(5, TimeUnit.SECONDS)
        val end = System.currentTimeMillis() + 5000
        while (routes == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("o1"), routes!!.map { it.oid })
    }

    @Test
    fun emptyTravelIdSendsNothing() {
        // An empty travel id returns before any request is sent, and a null listener is accepted.
        RoutePlanUtil().start(activity, "", null)
        assertEquals(0, server.requestCount)
    }
}
