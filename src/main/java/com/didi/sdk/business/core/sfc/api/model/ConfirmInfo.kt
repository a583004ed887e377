/*
 * Seat count and maximum seat count are both nullable, mutable integers.
 */
package com.didi.sdk.business.core.sfc.api.model

/** The SFC order-confirm data: the seat choice of the trip. */
class ConfirmInfo(var seatInfo: SeatInfo? = null) {
    class SeatInfo(var seatCount: Int? = null, var maxSeatCount: Int? = null)
}
