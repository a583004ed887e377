/*
 * Checks the form-encoded requests that several serving-screen clients send, and how their replies
 * reach callbacks, using a MockWebServer set as the API host through a system property.
 * ModifyDepartureBiz must post the update and order ids to /dUpdateDeparture and answer on the
 * main thread. SceneCardRequest must post the login token, order id and city id to /dGetSceneCard
 * and report an HTTP 500 as an error. DrunkReportHelper must reject a report that lacks any id
 * without sending a request, and must treat a reply without data as a failure. Its trip-info-page
 * variant must broadcast a success action when data arrives.
 */
package com.peltelin.driver.order_serving.serving

import android.os.Looper
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.Passport
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.modifydeparture.api.ModifyDepartureBiz
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.didi.sdk.foundation.tools.BroadcastUtil
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ServingRequestsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("driver.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("driver.api.host")
        // Resets the shared login so the token set in one test does not leak into later ones.
        Passport.getInstance().setLogin(false, null, 0, null)
        server.shutdown()
    }

    /**
     * Polls cond for up to 5 seconds, idling the main looper every 10 ms so that callbacks posted
     * there can run. On timeout it returns silently, leaving the following assertion to fail.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun departureChangePostsItsIdsAndAnswersOnTheMainThread() {
        server.enqueue(MockResponse().setBody("{errno:0}"))
        val cb = object : NetRequestCallback<ModifyDepartureResultModel> {
            var result: ModifyDepartureResultModel? = null
            override fun onReceiveResponse(id: String?, result: ModifyDepartureResultModel?) {
                // Fails if the response is delivered on any thread other than the main one.
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                this.result = result
            }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }
        ModifyDepartureBiz().updateDeparture("u1", "o1", cb)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dUpdateDeparture", request.path)
        // The body keeps the argument order: update id first, then order id.
        assertEquals("update_id=u1&oid=o1", request.body.readUtf8())
        waitFor { cb.result != null }
        assertEquals(0, cb.result!!.errno)
    }

    @Test
    fun sceneCardPostsTokenOrderAndCity() {
        // The login token tk becomes the request's token field; the city id 5 set next becomes
        // city_id.
        Passport.getInstance().setLogin(true, "tk", 1, "c")
        LocService.getInstance().setCityId(5)
        // A 500 reply drives the error path, so the test waits for onReceiveError rather than a
        // parsed result.
        server.enqueue(MockResponse().setResponseCode(500))
        val cb = object : NetRequestCallback<SceneCardResponse> {
            var error: BaseNetResponse? = null
            override fun onReceiveResponse(id: String?, result: SceneCardResponse?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
        }
        SceneCardRequest().request("o1", cb)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dGetSceneCard", request.path)
        assertEquals("token=tk&oid=o1&city_id=5", request.body.readUtf8())
        waitFor { cb.error != null }
        // Puts the shared city id back to 0 for later tests.
        LocService.getInstance().setCityId(0)
    }

    @Test
    fun drunkReportNeedsAllIdsAndSucceedsOnlyWithData() {
        var failures = 0
        var success: DrunkReportResult.Data? = null
        val callback = object : DrunkReportHelper.ReportCallback {
            override fun onSuccess(info: DrunkReportResult.Data) { success = info }
            override fun onFailure() { failures++ }
        }
        // An empty question id fails at once through onFailure, without any network call.
        DrunkReportHelper.report("o1", "", "1", callback)
        assertEquals(1, failures)
        assertEquals(0, server.requestCount)

        // A reply with errno 0 but no data still counts as a failure, which takes failures to 2.
        server.enqueue(MockResponse().setBody("{errno:0}"))
        DrunkReportHelper.report("o1", "q1", "1", callback)
        waitFor { failures == 2 }
        assertEquals(2, failures)

        val broadcasts = ArrayList<String?>()
        BroadcastUtil.register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts.add(intent.action) }
        }, DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        server.enqueue(MockResponse().setBody("{errno:0,data:{title:'ok'}}"))
        DrunkReportHelper.reportTripInfoPage("o1", "q1", "2", object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onSuccess(info: DrunkReportResult.Data) {
                super.onSuccess(info)
                success = info
            }
            override fun onFailure() { failures++ }
        })
        waitFor { success != null }
        assertEquals("ok", success!!.title)
        assertEquals(listOf(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED), broadcasts)
        // The server hands back requests in arrival order: the earlier report carried answer type
        // 1, and the page report carried answer type 2.
        assertEquals("oid=o1&question_id=q1&answer_type=1", server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("answer_type=2"))
    }
}
