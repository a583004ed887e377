/*
 * VdrLogManager is a shared instance that passes log calls to the logger's log and logInfo calls
 * to its info. With no logger set, it drops them quietly. The test clears the logger at the end
 * because the instance is shared.
 */
package app.vdr

import org.junit.Assert.assertEquals
import org.junit.Test

class VdrLogManagerTest {

    @Test
    fun forwardsToTheLoggerWhenSet() {
        val seen = mutableListOf<String>()
        val manager = VdrLogManager.getInstance()
        manager.setLogger(null)
        manager.log("nobody")
        manager.setLogger(object : VdrLogger {
            override fun log(info: String) { seen += "log:$info" }
            override fun info(info: String) { seen += "info:$info" }
            override fun warn(result: String) {}
        })
        manager.log("x")
        manager.logInfo("y")
        manager.setLogger(null)
        assertEquals(listOf("log:x", "info:y"), seen)
    }
}
