/*
 * Verifies that LoggerFactory falls back to DefaultLogger when its provider returns null or is
 * cleared, and otherwise returns exactly what the provider gives.
 */
package norsaro

import impl.DefaultLogger
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LoggerFactoryTest {

    @Test
    fun fallsBackToTheDefaultProviderAndKeepsIt() {
        LoggerFactory.setProvider { null }
        assertTrue(LoggerFactory.getLogger("x") is DefaultLogger)
        // The stored provider also yields DefaultLogger for the null-returning provider, so the
        // fallback is not only in getLogger.
        assertTrue(LoggerFactory.provider.create("y") is DefaultLogger)

        val custom = DefaultLogger("c")
        LoggerFactory.setProvider { custom }
        assertSame(custom, LoggerFactory.getLogger("q"))
        LoggerFactory.setProvider(null)
        assertTrue(LoggerFactory.getLogger("z") is DefaultLogger)
    }
}
