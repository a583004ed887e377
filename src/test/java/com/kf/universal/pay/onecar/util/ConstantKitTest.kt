package com.kf.universal.pay.onecar.util

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConstantKitTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun helpersAnswerSafely() {
        assertTrue("HTTPS://a".isHttpUrl())
        assertFalse(null.isHttpUrl())
        assertEquals(0, (null as android.content.Context?).getColorSafe(1))
        assertEquals("", ctx.getStringSafe(0))
    }

    @Test
    fun highLightMarksTheBracedPartOrHidesAnEmptyText() {
        val tv = TextView(ctx)
        assertFalse(tv.highLight(""))
        assertEquals(View.GONE, tv.visibility)
        assertTrue(tv.highLight("pay {12} yuan", Color.RED))
        val text = tv.text as Spanned
        assertEquals("pay 12 yuan", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(4 to 6, text.getSpanStart(span) to text.getSpanEnd(span))
        assertEquals(View.VISIBLE, tv.visibility)
    }
}
