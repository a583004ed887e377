/*
 * Covers four small helpers. The experiment helper reads from the toggle store with a
 * caller-supplied default. TimeStat counts start/stop pairs and averages them. AudioPrompts looks
 * up resources by name. SpeechLogger filters by level, as seen through Robolectric's captured log.
 */
package df0

import android.util.Log
import com.didichuxing.apollo.sdk.Apollo
import d.TimeStat
import dorvonix.prompts.AudioPrompts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggingAndTogglesTest {
    @Test
    fun experimentValuesFallBackToTheDefault() {
        // With no toggle set, the experiment reads as disabled and the caller's default 7 is
        // returned.
        assertFalse(ApolloExperiment.isEnabled("t"))
        assertEquals(7, ApolloExperiment.getExperimentValue("t", "n", 7))
        // Toggle params are strings, so "3" must be parsed into the integer 3.
        Apollo.setToggle("t", true, mapOf("n" to "3"))
        assertTrue(ApolloExperiment.isEnabled("t"))
        assertEquals(3, ApolloExperiment.getExperimentValue("t", "n", 7))
        // Toggles are static state, so they are cleared to keep them from leaking into other
        // tests.
        Apollo.clearToggles()
    }

    @Test
    fun timeStatAveragesAndPromptsResolve() {
        val stat = TimeStat("op")
        stat.start(); stat.stop(); stat.start(); stat.stop()
        assertEquals(2L, stat.count)
        // The average is the total divided by the count, using integer division by 2 here.
        assertEquals(stat.totalTime / 2, stat.avgTime)
        // The lookup needs the full file name with its extension; without the extension it returns
        // -1.
        assertNotEquals(-1, AudioPrompts.getResId("dorvonix_good.mp3"))
        assertEquals(-1, AudioPrompts.getResId("dorvonix_good"))
    }

    @Test
    fun speechLoggerDropsMessagesUnderTheLevel() {
        // With level 5, logInfo is dropped while logDebug passes. The kept line is written at WARN
        // priority, prefixed with the tag, a bar and a tab. The finally block restores level 3 so
        // a failure cannot leave the level raised for other tests.
        SpeechLogger.setLevel(5)
        try {
            SpeechLogger.logInfo("dropped")
            SpeechLogger.logDebug("kept")
        } finally {
            SpeechLogger.setLevel(3)
        }
        assertEquals(listOf("speech|\tkept"), ShadowLog.getLogsForTag("speech").map { it.msg })
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("speech").single().type)
    }
}
