/*
 * Checks ExtFunctionUtil's member extensions: formatted resource strings with or without
 * arguments, and color parsing with a fallback.
 */
package com.didi.sdk.tools.utils.ktx

import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExtFunctionUtilTest {
    private val util = ExtFunctionUtil()

    @Test
    fun formattedStringsFillTheirArgumentsOrStayRaw() = with(util) {
        val id = R.string.hh_notification_permission_tips_window_content
        assertEquals("Allow Driver notification access so that it can tell you of new orders and messages.", id.getFormattedString("Driver"))
        // With no arguments, the resource string comes back as stored, with its placeholders left
        // as they are.
        assertEquals(RuntimeEnvironment.getApplication().resources.getString(id), id.getFormattedString())
        // Resource id 0 gives "".
        assertEquals("", 0.getFormattedString("Driver"))
    }

    @Test
    fun colorTextParsesOrFallsBackToTheDefault() = with(util) {
        // Six hex digits are taken as fully opaque, so the alpha byte becomes FF.
        assertEquals(0xFF00FF00.toInt(), "#00FF00".parseColorOrDefault(7))
        assertEquals(7, "green-ish".parseColorOrDefault(7))
        // Both unparsable text and null fall back to the default.
        assertEquals(7, null.parseColorOrDefault(7))
    }
}
