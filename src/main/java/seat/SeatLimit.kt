/*
 * Works out seat numbers from a ConfirmInfo that may be null. resolveSeatCount caps the given
 * count at the maximum from resolveMaxSeats, and falls back to that maximum when the count is
 * missing or below 1.
 */
package seat

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

import hybrid.HybridExport

object SeatLimit {
    @JvmStatic
    @HybridExport
    fun resolveSeatCount(confirmInfo: ConfirmInfo?): Int {
        val seatInfo = confirmInfo?.seatInfo
        val count = seatInfo?.seatCount
        val maxSeats = resolveMaxSeats(confirmInfo)
        // For example, count 6 with max 4 gives 4, and count 0 or null with max 3 gives 3.
        return if (count != null && count >= 1) minOf(count, maxSeats) else maxSeats
    }

    @JvmStatic
    @HybridExport
    fun resolveMaxSeats(confirmInfo: ConfirmInfo?): Int {
        val seatInfo = confirmInfo?.seatInfo
        val maxSeats = seatInfo?.maxSeatCount
        // Falls back to 4 seats when no valid maximum is provided
        return if (maxSeats != null && maxSeats >= 1) maxSeats else 4
    }
}
