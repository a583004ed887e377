/*
 * Verifies that a listener registered through LogBridge hears each login state change of the
 * Passport singleton, in order.
 */
package kp

import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.PassportListeners
import org.junit.Assert.assertEquals
import org.junit.Test

class LogBridgeTest {
    @Test
    fun listenerHearsSignIn() {
        val seen = mutableListOf<Boolean>()
        LogBridge.addListener(PassportListeners.Listener { seen += it })
        // One sign-in followed by one sign-out must reach the listener as exactly true and then
        // false.
        Passport.getInstance().setLogin(true, "t", 1, "c")
        Passport.getInstance().setLogin(false, null, 0, null)
        assertEquals(listOf(true, false), seen)
    }
}
