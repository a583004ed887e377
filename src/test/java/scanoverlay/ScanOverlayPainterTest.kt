/*
 * Checks ScanOverlayPainter against a capture activity at xxhdpi: the stroke width follows the
 * density, starting the animation twice keeps one start time, and the hint's visibility depends on
 * the activity's capture state.
 */
package scanoverlay

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScanOverlayPainterTest {
    @Test
    @Config(qualifiers = "xxhdpi")
    fun strokeFollowsDensityAndHintRespectsTheCaptureState() {
        val activity = Robolectric.buildActivity(CaptureExtendActivity::class.java).setup().get()
        val painter = ScanOverlayPainter(activity)
        // This value depends on the xxhdpi qualifier set on the test.
        assertEquals(3.5f, painter.paint.strokeWidth, 0.001f)
        painter.startAnimating(true)
        val start = painter.animationStartTime
        Thread.sleep(2)
        // A second start while running keeps the first start time; the short sleep makes a reset
        // show up if one happened.
        painter.startAnimating(true)
        assertEquals(start, painter.animationStartTime)
        painter.stopAnimating()
        assertEquals(0L, painter.animationStartTime)

        painter.updateHint(true)
        assertTrue(painter.hintVisible)
        // While the activity is handling a result, updateHint hides the hint and also clears any
        // pending request.
        activity.getCaptureState().handlingResult = true
        painter.pendingHint = true
        painter.updateHint(true)
        assertFalse(painter.hintVisible || painter.pendingHint)
    }
}
