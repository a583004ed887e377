/*
 * Checks that reportSwitch and reportClick each record one event under their own id, and that the
 * three arguments become the page, dock_status and dock_status_sub attributes in that order.
 */
package cysanix

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DockTrackerTest {

    @Test
    fun switchAndClickAreReportedWithTheDockFields() {
        // The recorded-event list is static and shared across tests, so it is cleared first to
        // make the indexes below refer to this test's events.
        Omega.events.clear()
        DockTracker.reportSwitch("home", "on", "auto")
        DockTracker.reportClick("order", "off", "manual")
        assertEquals(listOf("hh_dri_dock_sw", "hh_dri_dock_ck"), Omega.events.map { it.id })
        assertEquals(mapOf("page" to "home", "dock_status" to "on", "dock_status_sub" to "auto"), Omega.events[0].attrs)
        assertEquals(mapOf("page" to "order", "dock_status" to "off", "dock_status_sub" to "manual"), Omega.events[1].attrs)
    }
}
