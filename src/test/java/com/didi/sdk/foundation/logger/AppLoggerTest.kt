/*
 * Checks AppLogger's guard against a null context, and that its tagged and throwable calls reach
 * Android's Log through the default output, which Robolectric's ShadowLog captures.
 */
package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    @Test
    fun initWithoutContextThrows() {
        // runCatching captures what init throws, so the test can check the exception's type and
        // message.
        val e = runCatching { AppLogger.getInstance().init(LogConfig(null)) }.exceptionOrNull()
        assertTrue(e is NullPointerException)
        assertEquals("The context of logger shouldn't be null.", e!!.message)
    }

    @Test
    fun callsReachTheDefaultSlave() {
        // Clears earlier entries so that only this test's lines are matched.
        ShadowLog.clear()
        AppLogger.getInstance().warnTagged("Order", "late")
        AppLogger.getInstance().errorThrowable("failed", IllegalStateException("boom"))

        val logs = ShadowLog.getLogs()
        assertTrue(logs.any { it.tag == "Order" && it.msg == "late" && it.type == Log.WARN })
        // The throwable call uses the default tag, logs at error level, and writes the text
        // followed by the exception's message.
        assertTrue(logs.any {
            it.tag == LoggerDefaults.DEFAULT_LOG_TAG && it.type == Log.ERROR && it.msg.startsWith("failed") && it.msg.contains("boom")
        })
    }
}
