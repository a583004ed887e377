/*
 * ApolloConfig reads Apollo toggles. isSwitchOn reports a toggle's state. getParam parses an int
 * parameter and falls back to its default when the toggle or key is missing. getJsonParams exposes
 * the parameters as JSON with string values.
 */
package app.toggle

import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApolloConfigTest {

    @Test
    fun readsTogglesAndTheirParameters() {
        Apollo.clearToggles()
        assertFalse(ApolloConfig.isSwitchOn("s"))
        assertEquals(5, ApolloConfig.getParam("s", "k", 5))
        Apollo.setToggle("s", true, mapOf("k" to "7"))
        assertTrue(ApolloConfig.isSwitchOn("s"))
        assertEquals(7, ApolloConfig.getParam("s", "k", 5))
        assertEquals("7", ApolloConfig.getJsonParams("s")!!.getString("k"))
        Apollo.clearToggles()
    }
}
