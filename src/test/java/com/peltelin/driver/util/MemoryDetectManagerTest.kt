/*
 * Checks that MemoryDetectManager, once its remote toggle is on, reports memory state on the main
 * looper. Reports come at the interval taken from the toggle's parameters, and no more come after
 * stopDetect.
 */
package com.peltelin.driver.util

import android.os.Looper
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoryDetectManagerTest {
    private fun reports() = Omega.events.filter { it.id == "tech_hh_app_memory_state_bt" }

    @Test
    fun reportsEveryIntervalWhileOnUntilStopped() {
        // The interval is given in seconds as a string; with 5, the first report is due 5 seconds
        // after starting.
        Apollo.setToggle("hhdriver_memory_detect_toggle", true, mapOf("polling_interval_time" to "5"))
        Omega.events.clear()
        MemoryDetectManager.startDetect()
        // After 4 seconds, nothing has fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, reports().size)
        // 11 seconds in total covers the reports at 5 and 10 seconds, giving 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(2, reports().size)
        val params = reports()[0].attrs
        assertTrue(params.keys.containsAll(listOf("consume_mem", "avail_mem", "total_mem", "current_page_name")))
        MemoryDetectManager.stopDetect()
        // Twenty more seconds add nothing, so stopping cancels the pending report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(2, reports().size)
        Apollo.clearToggles()
    }
}
