/*
 * Checks extension helpers: the URL test, null-tolerant color and string lookups, brace
 * highlighting and image loading. highLight removes the braces from its text and colors what was
 * between them, while an empty text hides the view and returns false. loadImage finishes later, so
 * its test idles the main looper in a loop until a drawable appears or 100 rounds of 50 ms have
 * passed.
 */
package com.kf.universal.pay.onecar.util

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConstantKitTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun helpersAnswerSafely() {
        // The scheme check ignores case, so HTTPS passes.
        assertTrue("HTTPS://a".isHttpUrl())
        assertFalse(null.isHttpUrl())
        assertEquals(0, (null as android.content.Context?).getColorSafe(1))
        // Resource id 0 is expected to give an empty string rather than throw.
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
        // "pay {12} yuan" becomes "pay 12 yuan". The braces go, and the span covers offsets 4 to
        // 6, which hold "12".
        assertEquals(4 to 6, text.getSpanStart(span) to text.getSpanEnd(span))
        assertEquals(View.VISIBLE, tv.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loadImageShowsTheImageInTheView() {
        val file = File.createTempFile("img", ".png")
        // NATIVE graphics mode lets Bitmap encode a real PNG, so the file holds a valid 4 by 4
        // image.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(ctx).apply { layoutParams = ViewGroup.LayoutParams(4, 4) }
        ctx.loadImage(file.path, view)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.drawable != null) break
            Thread.sleep(50)
        }
        assertNotNull(view.drawable)
    }
}
