/*
 * Exercises LoadingDialog's text and timeouts on a Robolectric activity. idle advances the paused
 * main looper by exact amounts, and that is what fires the timeouts.
 */
package loading.dialog

import android.os.Looper
import com.didi.sdk.tools.widgets.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widget.Widget

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun showsDefaultTipAndClosesAfterTimeout() {
        // With no message and no factory, the default tip string is shown.
        val loading = LoadingDialog.create(activity, null, factory = null)
        val dialog = loading.showWithTimeout(2000) as Widget
        assertTrue(loading.isShowing())
        assertEquals(activity.getString(R.string.kf_default_loading_tips), dialog.messageView.text.toString())
        // At 1999 ms of a 2000 ms timeout the dialog is still up, and one more millisecond closes
        // it.
        idle(1999)
        assertTrue(loading.isShowing())
        idle(1)
        assertFalse(loading.isShowing())
    }

    @Test
    fun reshownDialogKeepsItsOwnTimeoutAndMessageHasNone() {
        val loading = LoadingDialog(activity, "a")
        loading.showWithTimeout(2000)
        idle(1000)
        loading.dismiss()
        // The first timer would have fired 1000 ms after this reshow. The dialog is still showing
        // at 1500 ms, so the old timer did not close it, and it closes at its own 2000 ms.
        loading.showWithTimeout(2000)
        idle(1500)
        assertTrue(loading.isShowing())
        idle(500)
        assertFalse(loading.isShowing())
        // showMessage sets no timeout, so ten seconds later the dialog is still showing.
        val dialog = loading.showMessage("Wait") as Widget
        assertEquals("Wait", dialog.messageView.text.toString())
        idle(10_000)
        assertTrue(loading.isShowing())
    }
}
