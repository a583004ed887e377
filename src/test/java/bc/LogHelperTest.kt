/*
 * Verifies the line LogHelper builds, "[ Fusion ] tag : message", both in logcat under the tag
 * Fusion and in a logger installed with setFusionLogger.
 */
package bc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogHelperTest {
    @Test
    fun appStartSendsFusionLinesToLogcat() {
        LogHelper.logWithTag("net", "ok")
        // ShadowLog captures logcat output, so the line can be checked without a device.
        assertTrue(ShadowLog.getLogsForTag("Fusion").any { it.msg == "[ Fusion ] net : ok" })
    }

    @Test
    fun formatsFusionLineForTheLogger() {
        val lines = mutableListOf<String>()
        LogHelper.setFusionLogger(object : FusionLogger {
            override fun log(msg: String) {
                lines += msg
            }
        })
        LogHelper.logWithTag("net", "ok")
        LogHelper.log("x")
        // log without a tag keeps the separator, which gives an empty tag and two spaces before
        // the colon.
        assertEquals(listOf("[ Fusion ] net : ok", "[ Fusion ]  : x"), lines)
    }
}
