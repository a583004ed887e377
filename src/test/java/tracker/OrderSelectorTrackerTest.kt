/*
 * Checks that OrderSelectorTracker.trackOrderCardShow sends one Omega event carrying the session,
 * order, module and a fixed page name.
 */
package tracker

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderSelectorTrackerTest {
    @Test
    fun cardShowCarriesSessionOrderModuleAndPage() {
        OrderSelectorTracker.trackOrderCardShow("s", "o", 2)
        val e = Omega.events.last()
        assertEquals("hh_choose_order_card_sw", e.id)
        // The page value is a fixed escaped string added by the tracker, not one of the arguments.
        assertEquals(mapOf("session_id" to "s", "order_id" to "o", "module" to 2, "page" to "\u9009\u5355\u5927\u5385"), e.attrs)
    }
}
