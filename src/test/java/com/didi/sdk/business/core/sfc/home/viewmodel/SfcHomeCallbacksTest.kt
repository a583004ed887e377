/*
 * Exercises the SFC home callbacks and request helpers. The two helper functions run against a
 * mock server whose queued replies are taken in order, while the callback classes are fed built
 * responses directly. The tests then read what landed in SFCHomeViewModel or
 * SFCMatchOrderListViewModel and which toast was shown. Values posted to the main looper only
 * arrive after idle() drains it, so each LiveData read follows an idle() call.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import android.os.Looper
import com.didi.sdk.business.core.carstatus.CarStatusManager
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.testutil.waitUntil
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SfcHomeCallbacksTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Set in setup so the helpers' requests reach the mock server.
        System.setProperty("driver.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun checkStriveOrderToastsTheErrorAndSaysNo() {
        val results = mutableListOf<Boolean>()
        // Replies are taken in order: errno 5 with errmsg "x" should toast "x" and pass false,
        // then errno 0 passes true.
        server.enqueue(MockResponse().setBody("{\"errno\":5,\"errmsg\":\"x\"}"))
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))
        runBlocking { checkStriveOrderBlock("o1") { results.add(it) } }
        assertEquals("/dCheckStriveOrder", server.takeRequest().path)
        waitUntil { results.isNotEmpty() }
        assertEquals("x", ShadowToast.getTextOfLatestToast())
        runBlocking { checkStriveOrderBlock("o1") { results.add(it) } }
        waitUntil { results.size == 2 }
        assertEquals(listOf(false, true), results)
    }

    @Test
    fun checkTravelStatusPassesSuccessStatusAndMessage() {
        val results = mutableListOf<Triple<Boolean?, Int?, String?>>()
        // The first reply succeeds with status 3; the second is HTTP 500, giving false and a null
        // status.
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"status\":3}}"))
        server.enqueue(MockResponse().setResponseCode(500))
        runBlocking { checkTravelStatus("t1") { ok, status, msg -> results.add(Triple(ok, status, msg)) } }
        // The travel id is sent form-encoded in the body.
        assertEquals("travel_id=t1", server.takeRequest().body.readUtf8())
        waitUntil { results.isNotEmpty() }
        runBlocking { checkTravelStatus("t1") { ok, status, msg -> results.add(Triple(ok, status, msg)) } }
        waitUntil { results.size == 2 }
        assertEquals(Triple(true, 3, null), results[0])
        assertEquals(false, results[1].first)
        assertNull(results[1].second)
    }

    @Test
    fun publishTravelFailureToastsTheTipUnlessTakenOffline() {
        val model = SFCHomeViewModel()
        val blocks = mutableListOf<Pair<Boolean, String>>()
        val callback = PublishTravelCallback({ ok, msg -> blocks.add(ok to msg) }, model)
        // With errno 3 and an empty errmsg, the block still gets false and the empty message, the
        // toast uses the default failure text, and the errno is stored in sfcData.
        callback.onReceiveResponse(null, SFCPublishTravelResponse().apply { errno = 3; errmsg = "" })
        assertEquals(false to "", blocks.last())
        assertEquals("Failed to publish the trip, please try again", ShadowToast.getTextOfLatestToast())
        assertEquals(3, model.sfcData.getErrno())

        // With the driver marked as started off, a reply asking for needOffline = 1 passes its
        // message to the block, shows no new toast and clears the start-off flag.
        CarStatusManager.getInstance().updateStartOff(true)
        val toasts = ShadowToast.shownToastCount()
        callback.onReceiveResponse(null, SFCPublishTravelResponse().apply {
            errno = 4
            data = SFCPublishTravelResponse.Data().apply { message = "m"; needOffline = 1 }
        })
        assertEquals(false to "m", blocks.last())
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertFalse(CarStatusManager.getInstance().isStartOff())
    }

    @Test
    fun indexIsAppliedOnlyWhenChangedAndErrorsClearIt() {
        val model = SFCHomeViewModel()
        val index = SFCIndexResponse().apply { data = mapOf("k" to "v") }
        SfcIndexCallback(model).onReceiveResponse(null, index)
        idle()
        assertEquals(mapOf("k" to "v"), model.indexLiveData.value)
        // The errno 99 set by hand survives the second, identical index, showing that unchanged
        // index data is not applied again.
        model.sfcData.setErrno(99)
        SfcIndexCallback(model).onReceiveResponse(null, SFCIndexResponse().apply { data = mapOf("k" to "v") })
        assertEquals(99, model.sfcData.getErrno())

        // An error reply ends loading and clears both the stored errno and the index.
        SfcIndexCallback(model).onReceiveResponse(null, SFCIndexResponse().apply { errno = 2 })
        idle()
        assertFalse(model.loading.value!!)
        assertNull(model.sfcData.getErrno())
        assertNull(model.indexLiveData.value)
    }

    @Test
    fun actsAndTravelsAreSetOrClearedAndObserversTold() {
        val model = SFCHomeViewModel()
        SfcIndexActsCallback(model).onReceiveResponse(null, com.didi.sdk.business.core.sfc.home.model.SFCActResponse().apply {
            data = listOf(mapOf("id" to 1))
        })
        TravelListCallback(model).onReceiveResponse(null, com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse().apply {
            data = listOf(mapOf("id" to 2))
        })
        assertEquals(1, model.sfcData.getActs()!!.size)
        assertEquals(1, model.sfcData.getTravels()!!.size)
        // Errors with null arguments clear acts and travels, and the same sfcData object, not a
        // copy, is posted to sfcLiveData.
        SfcIndexActsCallback(model).onReceiveError(null, null)
        TravelListCallback(model).onReceiveError(null, null)
        idle()
        assertNull(model.sfcData.getActs())
        assertNull(model.sfcData.getTravels())
        assertSame(model.sfcData, model.sfcLiveData.value)
    }

    @Test
    fun matchListCallbacksPostAreasAndOrdersByType() {
        val model = SFCMatchOrderListViewModel()
        BusinessAreaCallback(model).onReceiveResponse(null, SFCBusinessAreaResponse().apply {
            data = SFCBusinessAreaResponse.Data().apply { areaList = listOf(SFCBusinessAreaResponse.Area().apply { name = "A" }) }
        })
        idle()
        assertEquals("A", model.businessAreaData.value!![0].name)
        // A failed area reply toasts its errmsg.
        BusinessAreaCallback(model).onReceiveResponse(null, SFCBusinessAreaResponse().apply { errno = 1; errmsg = "no area" })
        assertEquals("no area", ShadowToast.getTextOfLatestToast())

        val orders = SFCOrderResponse()
        // Order results are posted as a pair of the type given to the callback and the response. A
        // failed reply or a network error posts the type with null, for both callback classes.
        SfcOrderListCallback(model, 2).onReceiveResponse(null, orders)
        idle()
        assertEquals(2 to orders, model.orderListData.value)
        BusinessOrderListCallback(model, 5).onReceiveResponse(null, SFCOrderResponse().apply { errno = 1 })
        idle()
        assertEquals(5 to null, model.orderListData.value)
        SfcOrderListCallback(model, 6).onReceiveError(null, BaseNetResponse())
        idle()
        assertEquals(6 to null, model.orderListData.value)
    }
}
