/*
 * Checks ProcessModule's start, stop and error paths: a start whose performStart returns false is
 * retried by the next start, a second stop is skipped, and notifyError passes its code to the
 * listener.
 */
package yf

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProcessModuleTest {
    private class Module(var answer: Boolean) : ProcessModule() {
        var starts = 0
        var stops = 0
        override fun performStart(): Boolean { starts++; return answer }
        override fun performStop() { stops++ }
    }

    @Test
    fun failedStartIsRetriedAndStopRunsOnce() {
        val m = Module(false)
        m.start()
        assertFalse(m.isStarted())
        m.answer = true
        m.start(); m.start()
        assertTrue(m.isStarted())
        // starts is 2, counting the failed attempt and the first success; the third start() finds
        // the module started and skips performStart.
        assertEquals(2, m.starts)
        m.stop(); m.stop()
        assertEquals(1, m.stops)
        var error = 0
        m.setErrorListener { error = it }
        m.notifyError(7)
        assertEquals(7, error)
    }
}
