/*
 * Checks small color, text, date and IO helpers, with their fallbacks for bad input.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import android.text.style.StyleSpan
import com.didi.sdk.foundation.tools.parseColor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    @Test
    fun colorsAndSpans() {
        // An int alpha of 128 becomes the top byte 0x80, and the RGB is kept.
        assertEquals(0x80112233.toInt(), ColorUtil.withAlpha(0xFF112233.toInt(), 128))
        // A float alpha of 0.5 gives 0.5 × 255 = 127.5, which becomes 127 (0x7F).
        assertEquals(0x7F112233, ColorUtil.withAlpha(0xFF112233.toInt(), 0.5f))
        assertEquals(0xFFFF0000.toInt(), parseColor("#FF0000", 0))
        // A string that cannot be parsed gives the default back.
        assertEquals(5, parseColor("bad", 5))
        val text = SpannableString("abcdef").setBold(1, 3).setAbsoluteSizeInPx(0, 2, 30f)
        // setBold adds exactly one StyleSpan. The size span is another type and is not counted.
        assertEquals(1, text.getSpans(0, 6, StyleSpan::class.java).size)
        assertTrue(null.isEmptyText())
    }

    @Test
    fun dates() {
        // 3,725,000 ms is 62 min 5 s, and the expected text is "02:05".
        assertEquals("02:05", DateUtil.formatDuration(3_725_000))
        assertEquals("", DateUtil.format(0, ""))
        // 2024-01-01 15:59 and 16:01 UTC fall on two days in GMT+8.
        assertFalse(DateUtil.isSameDay(1704124740000, 1704124860000))
        assertTrue(DateUtil.isSameDay(1704124860000, 1704124920000))
    }

    @Test
    fun files() {
        // copy returns the number of bytes copied.
        assertEquals(10_000, IOUtil.copy(ByteArrayInputStream(ByteArray(10_000)), ByteArrayOutputStream()))
        // A file that does not exist gives null, not an exception.
        assertNull(IOUtil.readTextFile("/nope/none.txt"))
        val file = File.createTempFile("ioutil", ".txt").apply { writeText("  hi \n") }
        // The text is read with its surrounding spaces and newline trimmed.
        assertEquals("hi", IOUtil.readTextFile(file.path))
        var closed = false
        // close runs, and the exception it throws does not escape closeSilently.
        Closeable { closed = true; throw IllegalStateException() }.closeSilently()
        assertTrue(closed)
        // A null stream makes writeStream return false.
        assertFalse(IOUtil.Files.writeStream(null, "f"))
    }
}
