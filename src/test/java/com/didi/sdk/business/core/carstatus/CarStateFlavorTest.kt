/*
 * Tests how CarStateFlavor applies an online-status response. It updates the start-off flag in
 * CarStatusManager, switches the location report source and broadcasts the change. The offline
 * demand and the error cases are handled first. tearDown logs out and clears the recorder's
 * private recording flag by reflection, because that state is shared with later tests.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.GetOnlineStatusResponse
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.testutil.BroadcastRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarStateFlavorTest {

    @After
    fun tearDown() {
        Passport.getInstance().setLogin(false, null, 0, null)
        // the recorder has no stop: later tests (mic_status) expect it idle
        AudioRecordService::class.java.getDeclaredField("recording").apply { isAccessible = true }
            .setBoolean(AudioRecordService.getInstance(), false)
    }

    /**
     * Builds a response from errno and the three data flags, all of which default to 0.
     */
    private fun response(errno: Int = 0, needOffline: Int = 0, isOnline: Int = 0, record: Int = 0) =
        GetOnlineStatusResponse().apply {
            this.errno = errno
            data = GetOnlineStatusResponse.Data().apply {
                this.needOffline = needOffline
                this.isOnline = isOnline
                this.isRecordPermission = record
            }
        }

    @Test
    fun onlineStatusSetsStartOffReportSourceAndBroadcast() {
        val recorder = BroadcastRecorder("action_start_off_success", "action_car_status_off")
        // isOnline 1 turns start-off on, sets report source 9999 and sends only the start-off
        // broadcast, which carries the record permission as recordProtocolFlag.
        CarStateFlavor.handleGetOnlineResponse(response(isOnline = 1, record = 1))
        assertTrue(CarStatusManager.getInstance().isStartOff())
        assertEquals(9999, LocationReportBusinessService.getInstance().reportSource)
        assertEquals(listOf("action_start_off_success"), recorder.actions())
        assertEquals(1, recorder.intents[0].getIntExtra("recordProtocolFlag", -1))

        // isOnline 0 turns start-off off, sets source 10000 and sends action_car_status_off.
        CarStateFlavor.handleGetOnlineResponse(response(isOnline = 0))
        assertFalse(CarStatusManager.getInstance().isStartOff())
        assertEquals(10000, LocationReportBusinessService.getInstance().reportSource)
        assertEquals("action_car_status_off", recorder.actions().last())
    }

    @Test
    fun needOfflineWinsAndSendsNothing_errorDoesNothing() {
        val recorder = BroadcastRecorder("action_start_off_success", "action_car_status_off")
        CarStatusManager.getInstance().updateStartOff(true)
        // needOffline 1 overrides isOnline 1: start-off is cleared, the status becomes 3 and no
        // broadcast is sent.
        CarStateFlavor.handleGetOnlineResponse(response(needOffline = 1, isOnline = 1))
        assertFalse(CarStatusManager.getInstance().isStartOff())
        assertEquals(3, CarStatusManager.getInstance().status)
        assertTrue(recorder.intents.isEmpty())

        // A non-zero errno or a null response returns null and leaves both state and broadcasts
        // unchanged.
        assertNull(CarStateFlavor.handleGetOnlineResponse(response(errno = 1, isOnline = 1)))
        assertNull(CarStateFlavor.handleGetOnlineResponse(null))
        assertFalse(CarStatusManager.getInstance().isStartOff())
        assertTrue(recorder.intents.isEmpty())
    }

    @Test
    fun notifyAudioRecordStartsRecordingForTheDriver() {
        // A logged-in driver with a uid is set up first; recording then starts in scene 1.
        Passport.getInstance().setLogin(true, "t", 1, "c")
        Passport.getInstance().setUid("42")
        CarStateFlavor.notifyAudioRecord()
        assertTrue(AudioRecordService.getInstance().isRecording())
        assertEquals(1, AudioRecordService.getInstance().scene)
    }
}
