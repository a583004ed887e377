/*
 * Tests the click listeners behind the car-status dialogs. MockWebServer stands in for the driver
 * API, and its url is published through the driver.api.host system property before each test.
 * BroadcastRecorder captures the app broadcasts. The listeners are checked for the broadcasts they
 * send, the online-status requests they post, the urls they open as started activities, and how
 * often they dismiss the shared dialog stub.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.testutil.BroadcastRecorder
import com.didi.sdk.testutil.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarStatusDialogListenersTest {
    /**
     * Each test instance gets its own server, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A dialog stub that counts dismiss calls; every listener built within one test shares it.
     */
    private val dialog = object : DialogController {
        var dismissed = 0
        override fun dismiss() { dismissed++ }
    }
    private val clicks = mutableListOf<String>()
    /**
     * Records, in order, which button callback fired.
     */
    private val resultCallback = object : DialogServiceProvider.DialogCallback<Any> {
        override fun onNegativeClick(dialogOrderId: String?, response: Any?, key: String?) { clicks.add("negative") }
        override fun onPositiveClick(dialogOrderId: String?, response: Any?, key: String?) { clicks.add("positive") }
    }

    @Before
    fun setUp() {
        server.start()
        // The server url is published before any listener posts a request.
        System.setProperty("driver.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun data(left: String, right: String) = SetOnlineStatusResponse.SetOnlineStatusData().apply {
        left_url = left
        right_url = right
    }

    private fun button(url: String?) = DialogServiceProvider.DialogInfo.DialogButtonInfo(url = url)

    /**
     * Pops the next activity the application started and returns its data url, or null when no
     * activity was started.
     */
    private fun nextUrl(): String? = shadowOf(app).nextStartedActivity?.dataString

    @Test
    fun interceptViewListenerBroadcastsBySchemeThenButton() {
        val recorder = BroadcastRecorder("action_finish_trip_end_page", "action_finish_trip_end_page_resume_countdown")
        // Three clicks give two broadcasts, resume-countdown first and finish second, so one of
        // these clicks sends nothing.
        InterceptViewListener().onButtonClick(2, 0, null)
        InterceptViewListener().onButtonClick(2, 4, null)
        InterceptViewListener().onButtonClick(1, 0, null)
        assertEquals(listOf("action_finish_trip_end_page_resume_countdown", "action_finish_trip_end_page"), recorder.actions())
    }

    @Test
    fun endOffNegativeEndsOffThroughTheServerAndClearsShowing() {
        val recorder = BroadcastRecorder("action_car_status_off")
        CarStatusManager.getInstance().updateStartOff(true)
        EndOffInterveneDialog.setShowing(true)
        // One success reply is queued. The type 1 negative click posts status=0 to
        // /dSetOnlineStatus. The car-off broadcast and the cleared start-off flag follow the
        // response asynchronously, hence waitUntil.
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))
        EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 1 }).onNegativeClick(null, null, null)
        assertFalse(EndOffInterveneDialog.isShowing)
        val request = server.takeRequest()
        assertEquals("/dSetOnlineStatus", request.path)
        assertEquals("status=0", request.body.readUtf8())
        waitUntil { recorder.intents.isNotEmpty() }
        assertFalse(CarStatusManager.getInstance().isStartOff())

        EndOffInterveneDialog.setShowing(true)
        // A type 2 intercept only closes the dialog, and the server request count stays at 1.
        EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 2 }).onNegativeClick(null, null, null)
        assertFalse(EndOffInterveneDialog.isShowing)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun startOffNegativeStartsOff() {
        CarStatusManager.getInstance().updateStartOff(false)
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))
        // The start-off negative click posts status=1, and start-off turns on once the response
        // arrives.
        StartOffInterceptCallback().onNegativeClick(null, null, null)
        assertEquals("status=1", server.takeRequest().body.readUtf8())
        waitUntil { CarStatusManager.getInstance().isStartOff() }
    }

    @Test
    fun oldDialogsOpenTheBoundUrlThenDismiss() {
        // Show-dialog confirm opens left_url and cancel opens right_url. Info-dialog confirm opens
        // right_url when its flag is true, and opens nothing when the flag is false and left_url
        // is empty. These five calls dismiss four times in total.
        OldShowDialogListener(data("a://left", "a://right"), dialog, app).confirm()
        assertEquals("a://left", nextUrl())
        OldShowDialogListener(data("a://left", "a://right"), dialog, app).cancel()
        assertEquals("a://right", nextUrl())
        OldInfoDialogListener(true, data("a://left", "a://right"), app, dialog).confirm()
        assertEquals("a://right", nextUrl())
        OldInfoDialogListener(false, data("", "a://right"), app, dialog).confirm()
        assertNull(nextUrl())
        OldInfoDialogListener(true, data("a://left", "a://right"), app, dialog).cancel()
        assertEquals(4, dialog.dismissed)
    }

    @Test
    fun systemInterceptListenersReportOpenAndDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The alert's confirm opens the positive button's url and its cancel opens the negative
        // one's. An alert with no buttons opens nothing on cancel.
        val alert = SystemInterceptAlertListener(button("a://ok"), resultCallback, activity, dialog, button("a://no"))
        alert.confirm()
        assertEquals("a://ok", shadowOf(activity).nextStartedActivity.dataString)
        alert.cancel()
        assertEquals("a://no", shadowOf(activity).nextStartedActivity.dataString)
        SystemInterceptAlertListener(null, resultCallback, activity, dialog, null).cancel()

        val sys = SystemInterceptDialogListener(button("a://sys"), resultCallback, activity, dialog)
        sys.confirm()
        assertEquals("a://sys", shadowOf(activity).nextStartedActivity.data.toString())
        sys.cancel()
        // Five listener calls give three recorded clicks and four dismissals, and no started
        // activity is left pending.
        assertEquals(listOf("positive", "negative", "negative"), clicks)
        assertEquals(4, dialog.dismissed)
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
