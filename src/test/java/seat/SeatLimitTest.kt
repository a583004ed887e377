/*
 * Checks SeatLimit's seat count: the requested count is capped at the maximum, and missing or zero
 * values fall back.
 */
package seat

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class SeatLimitTest {
    private fun info(count: Int?, max: Int?) = ConfirmInfo(ConfirmInfo.SeatInfo(count, max))

    @Test
    fun seatCountIsCappedByTheMaximum() {
        assertEquals(4, SeatLimit.resolveSeatCount(info(6, 4)))
        assertEquals(2, SeatLimit.resolveSeatCount(info(2, 4)))
    }

    @Test
    fun missingValuesFallBack() {
        // A zero count takes the maximum (3). Null info or a zero maximum falls back to 4.
        assertEquals(3, SeatLimit.resolveSeatCount(info(0, 3)))
        assertEquals(4, SeatLimit.resolveSeatCount(null))
        assertEquals(4, SeatLimit.resolveMaxSeats(info(2, 0)))
    }
}
