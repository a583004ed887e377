/*
 * Checks the callback that application start registers with WatermarkManager. It returns the
 * application, platform type 2, Watermark.API_URL and a fixed toggle key, and it derives page
 * names from the view or activity passed in. Watermark.reset is expected to reach the manager
 * exactly once per call.
 */
package brasatia

import android.app.Activity
import com.didi.sdk.foundation.hybrid.view.HybridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import watermark.WatermarkManager

@RunWith(RobolectricTestRunner::class)
class WatermarkTest {
    @Test
    fun appStartHandsTheWatermarkSdkItsValues() {
        val app = RuntimeEnvironment.getApplication()
        val callback = WatermarkManager.callback!! // set by DriverApplication.onCreate
        assertSame(app, callback.getApplication())
        assertEquals(2, callback.getPlatformType())
        assertEquals(Watermark.API_URL, callback.getApiUrl())
        assertEquals("driver_watermark_enable", callback.getApolloKey())
        val page = HybridView(app).apply { hybridModel = HybridView.HybridModel("home") }
        assertEquals("home", callback.getPageName(page))
        page.hybridModel = null
        // A HybridView without a model gives an empty name rather than null.
        assertEquals("", callback.getPageName(page))
        // A plain Activity is named "Activity".
        assertEquals("Activity", callback.getPageName(Activity()))
        // resetCount is compared with its earlier value because the manager is global and may
        // already have been reset.
        val before = WatermarkManager.resetCount
        Watermark.reset()
        assertEquals(before + 1, WatermarkManager.resetCount)
    }
}
