/*
 * Checks that the LocTransfer found through spi.ServiceLoader is LocTransferImpl. It also checks
 * that, between start and stop, it relays location data to BT listeners and BT data to location
 * listeners on its own handler thread.
 */
package tf0

import android.os.Looper
import locapi.BtListener
import locapi.LocListener
import locapi.LocTransfer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocTransferImplTest {
    @Test
    fun relaysDataBothWaysOnceStarted() {
        val transfer = spi.ServiceLoader.load(LocTransfer::class.java).get()!!
        assertTrue(transfer is LocTransferImpl)
        val log = mutableListOf<String>()
        val bt = object : BtListener {
            override fun onStart() { log += "start" }
            override fun onStop() { log += "stop" }
            override fun onStateChanged(state: Int) { log += "state$state" }
            override fun onLocData(type: Int, data: Map<String, String>) { log += "loc$type$data" }
        }
        val loc = LocListener { type, data -> log += "bt$type$data" }
        // Sent before start, so it is not delivered; the log has only one loc1 entry, from the
        // call after start.
        transfer.setLocData(1, mapOf("a" to "b"))
        transfer.addBtListener(bt)
        transfer.addLocListener(loc)
        transfer.start()
        transfer.setLocData(1, mapOf("a" to "b"))
        transfer.setBtData(2, mapOf("c" to "d"))
        transfer.stop()
        // Delivery is posted to the handler thread, so its looper is idled before the log is read;
        // the entries arrive as start, data, stop.
        val looper = shadowOf((transfer as LocTransferImpl).handlerThread.looper)
        looper.idle()
        assertEquals(listOf("start", "loc1{a=b}", "bt2{c=d}", "stop"), log)
    }
}
