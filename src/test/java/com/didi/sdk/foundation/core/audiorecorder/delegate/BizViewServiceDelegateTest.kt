/*
 * Checks the biz view service delegate on the shared AudioRecordBizHolder instance. The trip-check
 * dialog shows its trip-specific message, records a show event with shown set to 1, and records a
 * timeout event once 180 seconds pass. A click on the positive button prevents the timeout,
 * records go_settings as 1 and runs the given runnable. Without a view service, dialogs and the
 * float card come back null and the show event records shown as 0.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BizViewServiceDelegateTest {
    /**
     * This is a shared instance, so any change made to it outlives a test unless undone.
     */
    private val holder = AudioRecordBizHolder.ins
    private val delegate get() = holder.bizViewServiceDelegate
    private fun ids() = Omega.events.map { it.id }

    @Test
    fun tripDialogReportsTimeoutAfterThreeMinutesUnlessAButtonIsClicked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = MicPermissionChecker.SCENE_TRIP_CHECK
        Omega.events.clear()
        assertNotNull(delegate.showTripCheckDialog(activity, scene))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(com.didi.sdk.foundation.core.audiorecorder.R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
            shadowOf(dialog).message.toString())
        assertEquals(1, Omega.events.single { it.id == "hh_mic_permis_tips_dialog_show" }.attrs["shown"])
        // After 179 seconds of main looper time no timeout is recorded; one more second reaches
        // 180 and it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(179_000))
        assertTrue("hh_mic_permis_tips_dialog_timeout" !in ids())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("hh_mic_permis_tips_dialog_timeout" in ids())

        // go-settings click: button report, then the caller's runnable, and no timeout
        Omega.events.clear()
        var ran = false
        delegate.showTripCheckDialog(activity, scene) { ran = true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Four minutes is well past the 180 second mark, so a timeout still pending after the
        // click would have been recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertTrue(ran)
        assertEquals(1, Omega.events.single { it.id == "hh_mic_permis_tips_dialog_btn" }.attrs["go_settings"])
        assertTrue("hh_mic_permis_tips_dialog_timeout" !in ids())
    }

    @Test
    fun withoutAViewServiceNothingIsShownAndShowStateIsFalse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = holder.bizViewService
        // Restored in finally so later tests see the original service.
        holder.bizViewService = null
        try {
            Omega.events.clear()
            assertNull(delegate.showStartOffDialog(activity, MicPermissionChecker.SCENE_START_OFF))
            assertEquals(0, Omega.events.single { it.id == "hh_mic_permis_tips_dialog_show" }.attrs["shown"])
            assertNull(delegate.createPermissionFloatCard(activity))
        } finally {
            holder.bizViewService = service
        }
    }
}
