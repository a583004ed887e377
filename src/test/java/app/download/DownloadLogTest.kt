/*
 * DownloadLog sends log and error lines to one replaceable Logger. setLogger(null) puts
 * DefaultLogger back, while setLoggerUnchecked(null) leaves no logger at all, and later messages
 * are then dropped without throwing. report sends one Omega event carrying the text.
 */
package app.download

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.pkg.download.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadLogTest {

    @Test
    fun logAndErrorGoToTheLoggerAndNullGivesTheDefault() {
        val seen = mutableListOf<Pair<String, Throwable?>>()
        DownloadLog.setLogger(object : Logger {
            override fun log(msg: String, e: Throwable?) {
                seen += msg to e
            }
        })
        val e = RuntimeException("x")
        DownloadLog.log("a")
        DownloadLog.error("b", e)
        // log passes a null throwable and error passes the given one, and both arrive in call
        // order.
        assertEquals(listOf("a" to null, "b" to e), seen)

        DownloadLog.setLogger(null)
        assertTrue(DownloadLog.logger is DownloadLog.DefaultLogger)
        DownloadLog.setLoggerUnchecked(null)
        assertNull(DownloadLog.logger)
        // The logger is null here, so this call must return quietly; the test fails if it throws.
        DownloadLog.log("dropped")
    }

    @Test
    fun reportSendsOneEventOfType2() {
        Omega.events.clear()
        DownloadLog.report("ok")
        val event = Omega.events.single()
        // The event holds the text under "log" and the constant 2 under "type".
        assertEquals(mapOf("log" to "ok", "type" to 2), event.attrs)
    }
}
