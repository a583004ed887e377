/*
 * Utils keeps per-day counters in a preference store. It sends errors to the Omega Tracker in
 * release and throws in debug. It also reads manifest meta-data as strings and offers formatting
 * helpers. SdkState.writeSynchronously makes store writes visible at once, and DebugMode.debug is
 * global, so the tests set both back afterwards.
 */
package app.stats

import android.os.Bundle
import calsatia.DebugMode
import com.didichuxing.omega.sdk.analysis.Tracker
import config.SdkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatsUtilsTest {

    @Test
    fun dailyCountsReachTheLimitOnlyOnTheSameDay() {
        // DriverApplication.onCreate has run Utils.init
        assertNotNull(Utils.prefsStore)
        SdkState.writeSynchronously = true
        Utils.init(RuntimeEnvironment.getApplication())
        Utils.incrementDailyCount("upper_limit_crash")
        assertFalse(Utils.isDailyLimitReached("upper_limit_crash", 2))
        Utils.incrementDailyCount("upper_limit_crash")
        assertTrue(Utils.isDailyLimitReached("upper_limit_crash", 2))

        // The counter key is the name plus a day number in UTC+8, which is the milliseconds plus
        // eight hours, divided by 86,400,000.
        val day = (System.currentTimeMillis() + 8 * 3600_000L) / 86_400_000L
        // Two increments on the same day give a count of 2 under that key.
        assertEquals(2, Utils.prefsStore.getInt("upper_limit_crash$day"))
        // The bare name holds the day the count belongs to. Setting it to yesterday makes today's
        // count not apply, so the limit reads as not reached.
        Utils.prefsStore.setLong("upper_limit_crash", day - 1)
        assertFalse(Utils.isDailyLimitReached("upper_limit_crash", 2))
        SdkState.writeSynchronously = false
    }

    @Test
    fun errorsAreTrackedInReleaseAndThrownInDebug() {
        Tracker.errors.clear()
        // A 30-character tag is cut to 22 characters and joined to the message with ": ".
        Utils.report("T".repeat(30), Exception("x"), true)
        // The test expects no entry from an empty exception message, and none from logError.
        Utils.report("T", Exception(""), true)
        Utils.logError("summary", Exception("y"))
        assertEquals(listOf("T".repeat(22) + ": x"), Tracker.errors)

        DebugMode.debug = true
        try {
            // In debug mode, report throws a RuntimeException instead of tracking, so reaching the
            // next line fails the test.
            Utils.report("T", Exception("x"), true)
            throw AssertionError("expected a throw in debug mode")
        } catch (e: RuntimeException) {
        } finally {
            DebugMode.debug = false
        }
    }

    @Test
    fun metaDataIsReadAsText() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putBoolean("flag", true); putFloat("big", 1.0E10f) }
        assertEquals("true", Utils.readMetaData(app, "flag"))
        // A float value is written in plain digits, not in exponent form, so 1.0E10 becomes
        // "10000000000".
        assertEquals("10000000000", Utils.readMetaData(app, "big"))
    }

    @Test
    fun formatHelpers() {
        // md5 returns uppercase hex.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Utils.md5("abc"))
        // 1536 / 1024 = 1.5, written with two decimals; values under 1024 stay in bytes.
        assertEquals("1.50KB", Utils.formatBytes(1536))
        assertEquals("500B", Utils.formatBytes(500))
        // Every package segment except the last is cut to its first letter.
        assertEquals("c.e.app", Utils.abbreviatePackageName("com.example.app"))
        // 2147483648 is one past Int.MAX_VALUE, and the test expects it not to count as numeric.
        assertFalse(Utils.isNumeric("2147483648"))
        // A decimal string gives 0, not a truncated 3.
        assertEquals(0L, Utils.toLong("3.5"))
        assertEquals(2048, Utils.truncateUtf8("a".repeat(9000), 8192).length)
        assertEquals(22, Utils.randomId().length)
    }
}
