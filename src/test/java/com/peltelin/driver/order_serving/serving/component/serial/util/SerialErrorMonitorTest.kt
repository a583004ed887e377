/*
 * Checks that SerialErrorMonitor logs a serial-error event when an order's start event (type 1) is
 * followed by a result. The result can be a type 3 event or a grab success from the broad-order
 * cache. Each event carries its timestamp in whole seconds and the gap since the start. A type 3
 * event for an order with no stored start logs nothing. Only the first result after a start is
 * logged, so a start is consumed once used, and a grab failure leaves it stored.
 */
package com.peltelin.driver.order_serving.serving.component.serial.util

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SerialErrorMonitorTest {
    private fun events() = Omega.events.filter { it.id == "hh_broadorder_serial_error_bt" }.map { it.attrs }

    @Test
    fun startThenResultReportsTheSeconds() {
        Omega.events.clear()
        SerialErrorMonitor.handleTrackEvent(SerialTrackEvent(1, "o1", true, 10_000))
        SerialErrorMonitor.handleTrackEvent(SerialTrackEvent(3, "o2", null, 20_000))
        SerialErrorMonitor.handleTrackEvent(SerialTrackEvent(3, "o1", null, 25_500))
        SerialErrorMonitor.handleTrackEvent(SerialTrackEvent(3, "o1", null, 30_000))
        val events = events()
        assertEquals(2, events.size)
        assertEquals(mapOf("serial_event_type" to 1, "is_speed_order" to 1, "oid" to "o1", "timestamp_sec" to 10L, "diff_sec" to 0L), events[0])
        // 25,500 ms is reported as timestamp_sec 25, and it comes 15.5 s after the 10,000 ms
        // start, reported as diff_sec 15. is_speed_order 1 comes from the start event's true flag.
        assertEquals(mapOf("serial_event_type" to 3, "is_speed_order" to 1, "oid" to "o1", "timestamp_sec" to 25L, "diff_sec" to 15L), events[1])
    }

    @Test
    fun grabResultEndsTheStoredStart() {
        Omega.events.clear()
        SerialErrorMonitor.handleTrackEvent(SerialTrackEvent(1, "o3", false, System.currentTimeMillis()))
        // A strive failure for o3 logs nothing and keeps the start stored.
        BroadOrderBusinessService.getInstance().broadOrderCache.dispatch { it.onOrderStriveFail(BroadOrderStriveResult("o3")) }
        assertEquals(1, events().size)
        BroadOrderBusinessService.getInstance().broadOrderCache.dispatch { it.onOrderStriveSuccess(BroadOrderStriveResult("o3")) }
        // The later strive success closes the stored start with a type 3 event.
        assertEquals(listOf(1, 3), events().map { it["serial_event_type"] })
    }
}
