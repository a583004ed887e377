/*
 * Drives the instant order request manager against a local mock HTTP server and records every list
 * callback as a "name:operationType" string, so a test can check both the order of callbacks and
 * the operation each belongs to. Setup points the driver API host property at the server before
 * building the manager with a lifecycle owner, a blank touch report and a fixed sort type of 2.
 * Teardown releases the manager before stopping the server. The tests cover how scene and fetch
 * type are encoded, one request in flight at a time, routing of replies, the no-network path and
 * grabbing an order.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.OrderListCallback
import com.didi.sdk.testutil.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import orderselector2.OrderSelectorParams
import orderselector2.SecurityReportInfo
import orderstriver.OrderStriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InstantOrderRequestManagerTest {
    private val server = MockWebServer()
    /**
     * Holds entries such as "start:FIRST_IN"; assertions compare whole sequences, so every
     * callback adds exactly one.
     */
    private val events = mutableListOf<String>()
    /**
     * Stays null until an order list arrives, which the first test waits on.
     */
    private var orders: List<BroadOrder>? = null
    private val grabs = mutableListOf<String>()

    private val listCallback = object : OrderListCallback<InstantOrderListResponse.OrderInfo> {
        private fun add(name: String, p: OrderSelectorParams) { events.add("$name:${p.operationType}") }
        override fun onCancel(params: OrderSelectorParams) = add("cancel", params)
        override fun onNetError(params: OrderSelectorParams) = add("netError", params)
        override fun onStart(params: OrderSelectorParams) = add("start", params)
        override fun onOrderList(params: OrderSelectorParams, data: InstantOrderListResponse.OrderInfo) {
            orders = data.broadOrders
            add("orders", params)
        }
        override fun onNoData(params: OrderSelectorParams) = add("noData", params)
        override fun onDisableInfo(params: OrderSelectorParams, disableInfo: InstantOrderListResponse.DisableInfo) =
            add("disable", params)
        override fun onOnlineStatus(params: OrderSelectorParams, response: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse) =
            add("online", params)
    }
    private val grabCallback = object : OrderStriver.GrabOrderCallback {
        override fun onGrabSuccess(order: BroadOrder) { grabs.add("ok:${order.oid}") }
        override fun onGrabFail(order: BroadOrder, errno: Int, errmsg: String?) { grabs.add("fail:$errno") }
    }
    /**
     * The registry starts in its initial state; only the grab test moves it, to CREATED and then
     * STARTED.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    private lateinit var manager: InstantOrderRequestManager

    @Before
    fun setUp() {
        server.start()
        // Set before the manager is built, so its requests go to the mock server.
        System.setProperty("driver.api.host", server.url("/").toString())
        manager = InstantOrderRequestManager(
            fetchLifecycleOwner = { owner },
            fetchTouchEvent = { SecurityReportInfo() },
            fetchSortTYpe = { 2 },
            fetchDataCallback = listCallback,
            grabOrderCallback = grabCallback
        )
    }

    @After
    fun tearDown() {
        // Releasing first cancels any request still in flight before the server goes away.
        manager.release()
        server.shutdown()
    }

    @Test
    fun firstInFetchesTheListAndMarksEachOrder() {
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"orderInfo\":{\"broadOrders\":[{\"oid\":\"1\"},{\"oid\":\"2\"}]}}}"))
        // Passing true sends a first-in request: scene=FIRST_IN with fetch_type=1.
        manager.requestWithPullRefresh(true)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("scene=FIRST_IN") && body.contains("fetch_type=1"))
        waitUntil { orders != null }
        assertEquals(listOf("start:FIRST_IN", "orders:FIRST_IN"), events)
        // Every order from the first-in list is marked with pull type 4.
        assertEquals(listOf(4, 4), orders!!.map { it.mPullType })

        // after another request, the pull path is pull-to-refresh
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"orderInfo\":{}}}"))
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"orderInfo\":{}}}"))
        manager.requestOnAutoRefresh()
        // Four events: start and orders for the first-in, then start and a reply for the auto
        // refresh.
        waitUntil { events.size == 4 }
        manager.requestWithPullRefresh()
        // The first queued request is the auto refresh; the second is the pull, carrying scene
        // REFRESH_MANUAL, the fixed sort type 2 and fetch_type 2.
        server.takeRequest()
        val pull = server.takeRequest().body.readUtf8()
        assertTrue(pull, pull.contains("scene=REFRESH_MANUAL&sort_type=2&fetch_type=2"))
        waitUntil { events.size == 6 }
        assertEquals("orders:PULL_TO_REFRESH", events.last())
    }

    @Test
    fun secondRequestIsCancelledWhileOneIsInFlightAndReleaseCancelsTheFirstIn() {
        // The 300 ms body delay keeps the first-in in flight while the pull is asked for.
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"orderInfo\":{}}}").setBodyDelay(300, TimeUnit.MILLISECONDS))
        manager.requestOnFirstIn()
        manager.requestOnPullToRefresh()
        // The pull is refused at once with onCancel and no onStart, and nothing more goes to the
        // server.
        assertEquals(listOf("start:FIRST_IN", "cancel:PULL_TO_REFRESH"), events)
        server.takeRequest()
        manager.release()
        // Waiting past the delay and draining the main looper would let a late reply through; the
        // count staying at 2 shows release dropped the first-in's result.
        Thread.sleep(600)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, events.size)
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))
        // After release the manager still takes requests, and onStart fires before any reply
        // arrives.
        manager.requestOnAutoRefresh()
        assertEquals("start:AUTO_REFRESH", events.last())
    }

    @Test
    fun repliesGoToDisableOnlineOrNoDataAndErrorsToNetError() {
        // Replies are used in order. Errno 1 with disableInfo goes to onDisableInfo, errno 7 with
        // an online status response goes to onOnlineStatus, errno 7 with no data goes to onNoData,
        // and HTTP 500 goes to onNetError.
        server.enqueue(MockResponse().setBody("{\"errno\":1,\"data\":{\"disableInfo\":{\"title\":\"t\"}}}"))
        server.enqueue(MockResponse().setBody("{\"errno\":7,\"data\":{\"onlineStatusResponse\":{\"errno\":0}}}"))
        server.enqueue(MockResponse().setBody("{\"errno\":7}"))
        server.enqueue(MockResponse().setResponseCode(500))
        manager.requestOnSortTypeChanged(3)
        waitUntil { events.size == 2 }
        manager.requestOnGrabFailed()
        waitUntil { events.size == 4 }
        manager.requestOnLoadMore()
        waitUntil { events.size == 6 }
        manager.requestOnAutoRefresh()
        waitUntil { events.size == 8 }
        assertEquals(listOf("start:SORT_TYPE_CHANGED", "disable:SORT_TYPE_CHANGED", "start:ORDER_GRAB_FAIL",
            "online:ORDER_GRAB_FAIL", "start:PULL_TO_LOAD_MORE", "noData:PULL_TO_LOAD_MORE", "start:AUTO_REFRESH",
            "netError:AUTO_REFRESH"), events)
        // The first request taken is the sort change, carrying the new sort type 3 and fetch_type
        // 3.
        assertTrue(server.takeRequest().body.readUtf8().contains("sort_type=3&fetch_type=3"))
    }

    @Test
    fun noNetworkGivesNetErrorWithoutARequest() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        // With no active network the net error is reported at once and no request is sent.
        manager.requestOnAutoRefresh()
        assertEquals(listOf("netError:AUTO_REFRESH"), events)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun grabRunsOnlyForAStartedOwnerAndBlocksFetchesWhileStriving() {
        val order = BroadOrder().apply { oid = "9" }
        owner.registry.currentState = Lifecycle.State.CREATED
        // CREATED is below STARTED, so this grab is ignored: no striving and no request.
        manager.grabOrder(order, SecurityReportInfo())
        assertFalse(manager.isStriving())
        assertEquals(0, server.requestCount)

        owner.registry.currentState = Lifecycle.State.STARTED
        // The delay holds the grab open while striving and the blocked refresh are checked.
        server.enqueue(MockResponse().setBody("{\"errno\":0}").setBodyDelay(200, TimeUnit.MILLISECONDS))
        manager.grabOrder(order, SecurityReportInfo())
        assertTrue(manager.isStriving())
        manager.requestOnAutoRefresh()
        // While striving, a fetch is cancelled without starting.
        assertEquals(listOf("cancel:AUTO_REFRESH"), events)
        assertTrue(server.takeRequest().body.readUtf8().contains("oid=9"))
        waitUntil { grabs.isNotEmpty() }
        assertEquals(listOf("ok:9"), grabs)
        // Striving ends once the grab result has been delivered.
        assertFalse(manager.isStriving())
    }
}
