/*
 * Checks MemoryInfoUtils.checkMemoryEnough against an 11-slot config. With slot 1 at 1e9, system
 * memory is not enough, and when reporting is on an event names the shortfall and the device
 * model. A 0 in that slot, a null config and a short config count as enough.
 */
package zx

import android.os.Build
import app.vdr.ReportSwitch
import com.didichuxing.omega.sdk.Omega
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemoryInfoUtilsTest {
    /**
     * Fills 11 slots with -1, then writes each pair's value at its index: config(0 to 1.0, 1 to
     * 1e9) gives [1.0, 1e9, -1, …].
     */
    private fun config(vararg set: Pair<Int, Double>) = DoubleArray(11) { -1.0 }.also { c -> set.forEach { c[it.first] = it.second } }

    /**
     * Reporting goes back off, so later tests record nothing unless they turn it on.
     */
    @After
    fun tearDown() = ReportSwitch.setReportEnabled(false)

    @Test
    fun systemMemoryBelowThresholdIsNotEnoughAndReported() {
        ReportSwitch.setReportEnabled(true)
        assertFalse(MemoryInfoUtils.checkMemoryEnough(config(0 to 1.0, 1 to 1e9)))
        val e = Omega.events.last { it.id == "pub_sensor_register_failed_bt" }
        assertEquals("system_memory_total_not_enough", e.attrs["ad_sys_mem_total_status"])
        assertEquals(Build.MODEL, e.attrs["device_model"])
    }

    @Test
    fun unsetThresholdsAndShortConfigsCountAsEnough() {
        assertTrue(MemoryInfoUtils.checkMemoryEnough(config(0 to 1.0, 1 to 0.0)))
        assertTrue(MemoryInfoUtils.checkMemoryEnough(null))
        assertTrue(MemoryInfoUtils.checkMemoryEnough(DoubleArray(3)))
    }
}
