/*
 * Checks that MsgItemTracker.report sends one Omega event per call and puts only its non-null
 * arguments into the attributes.
 */
package pj

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MsgItemTrackerTest {

    @Test
    fun reportsOnlyTheGivenFields() {
        // Omega keeps its events in a shared list, so the list is cleared to make the indexes
        // below start at zero.
        Omega.events.clear()
        MsgItemTracker.report("home", null)
        MsgItemTracker.report(null, "c")
        assertEquals(listOf("hh_msg_item_sw", "hh_msg_item_sw"), Omega.events.map { it.id })
        assertEquals(mapOf("page" to "home"), Omega.events[0].attrs)
        assertEquals(mapOf("statistics_content" to "c"), Omega.events[1].attrs)
    }
}
