package zx

import app.vdr.ReportSwitch
import com.didichuxing.omega.sdk.Omega
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemoryInfoUtilsTest {
    private fun config(vararg set: Pair<Int, Double>) = DoubleArray(11) { -1.0 }.also { c -> set.forEach { c[it.first] = it.second } }

    @After
    fun tearDown() = ReportSwitch.setReportEnabled(false)

    @Test
    fun systemMemoryBelowThresholdIsNotEnoughAndReported() {
        ReportSwitch.setReportEnabled(true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "5.1.0"
        assertFalse(MemoryInfoUtils.checkMemoryEnough(config(0 to 1.0, 1 to 1e9)))
        val e = Omega.events.last { it.id == "pub_sensor_register_failed_bt" }
        assertEquals("system_memory_total_not_enough", e.attrs["ad_sys_mem_total_status"])
        assertEquals("5.1.0", e.attrs["device_model"])
    }

    @Test
    fun unsetThresholdsAndShortConfigsCountAsEnough() {
        assertTrue(MemoryInfoUtils.checkMemoryEnough(config(0 to 1.0, 1 to 0.0)))
        assertTrue(MemoryInfoUtils.checkMemoryEnough(null))
        assertTrue(MemoryInfoUtils.checkMemoryEnough(DoubleArray(3)))
    }
}
