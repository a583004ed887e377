/*
 * Checks the two TextView styling extensions. Highlight gives white text and normal gives black.
 * Each installs a GradientDrawable background, and the two solid colors differ. Highlight also
 * clips the view to its outline.
 */
package buttonstyle

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonStylesTest {
    @Test
    fun normalAndHighlightDifferInBackgroundAndText() {
        val tv = TextView(RuntimeEnvironment.getApplication())
        tv.applyHighlightStyle()
        assertEquals(Color.WHITE, tv.currentTextColor)
        // The exact colors are not fixed here; the test only requires that the two backgrounds
        // differ.
        val highlight = (tv.background as GradientDrawable).color!!.defaultColor
        assertTrue(tv.clipToOutline)
        tv.applyNormalStyle()
        assertEquals(Color.BLACK, tv.currentTextColor)
        val normal = (tv.background as GradientDrawable).color!!.defaultColor
        assertTrue(highlight != normal)
    }
}
