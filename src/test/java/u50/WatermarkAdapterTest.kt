/*
 * Checks that WatermarkAdapter hands its protocol to WatermarkController and forwards show and
 * refresh to it, with refresh reaching the controller only while the watermark toggle is on.
 */
package u50

import brasatia.Watermark
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import w50.WatermarkController
import y50.WatermarkProtocol

@RunWith(RobolectricTestRunner::class)
class WatermarkAdapterTest {
    /**
     * Clearing all toggles after each test stops a toggle set here from carrying into later tests.
     */
    @After
    fun tearDown() = Apollo.clearToggles()

    @Test
    fun showAndRefreshReachTheWatermarkWhileItsToggleIsOn() {
        Apollo.setToggle(Watermark.APOLLO_KEY, true, null) // off at app start, so init here
        WatermarkAdapter.init(object : WatermarkProtocol { override val key: String? = Watermark.APOLLO_KEY })
        assertEquals(Watermark.APOLLO_KEY, WatermarkController.globalConfig?.protocol?.key)
        WatermarkAdapter.show(true)
        assertTrue(WatermarkController.isShown)
        val before = WatermarkController.refreshCount
        WatermarkAdapter.refresh()
        // With the toggle cleared, the second refresh must not count, so refreshCount rises by
        // exactly one, e.g. from 3 to 4.
        Apollo.clearToggles()
        WatermarkAdapter.refresh()
        assertEquals(before + 1, WatermarkController.refreshCount)
    }
}
