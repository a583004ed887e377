/*
 * Checks ConnectionQualityManager's bandwidth maths, and that a new quality level is announced
 * only after enough consecutive samples agree.
 */
package tg0

import connectionclass.ConnectionQuality
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionQualityManagerTest {
    @Test
    fun samplesAreMeasuredInKbps() {
        val m = ConnectionQualityManager()
        // 1000 bytes in 1000 µs = 8000 kbps
        m.onSample(1000, 1000)
        assertEquals(8000.0, m.getEstimatedSpeed(), 0.001)
        assertEquals(ConnectionQuality.EXCELLENT, m.getEstimatedQuality())
    }

    @Test
    fun levelChangesOnlyAfterConfirmingSamples() {
        val m = ConnectionQualityManager()
        val heard = mutableListOf<ConnectionQuality>()
        // addListener returns the current quality, which is UNKNOWN before any sample.
        assertEquals(ConnectionQuality.UNKNOWN, m.addListener { heard += it })
        // 100 bytes in 1000 µs = 800 kbps: GOOD
        repeat(5) { m.onSample(100, 1000) }
        assertEquals(emptyList<ConnectionQuality>(), heard)
        m.onSample(100, 1000)
        assertEquals(listOf(ConnectionQuality.GOOD), heard)
    }
}
