package u50

import brasatia.Watermark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import w50.WatermarkController

@RunWith(RobolectricTestRunner::class)
class WatermarkAdapterTest {
    @Test
    fun appStartInitsTheWatermarkSoShowAndRefreshReachIt() {
        assertEquals(Watermark.APOLLO_KEY, WatermarkController.globalConfig?.protocol?.key)
        WatermarkAdapter.show(true)
        assertTrue(WatermarkController.isShown)
        val before = WatermarkController.refreshCount
        WatermarkAdapter.refresh()
        assertEquals(before + 1, WatermarkController.refreshCount)
    }
}
