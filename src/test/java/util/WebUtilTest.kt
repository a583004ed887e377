/*
 * Checks that JsonUtil.withExtras adds a pair, or removes the key when its value is null, on a
 * copy of the source. It also checks that WebViewUtil.destroyFusionWebView detaches the view from
 * its parent and releases it.
 */
package util

import android.widget.FrameLayout
import com.didi.onehybrid.container.FusionWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebUtilTest {
    @Test
    fun withExtrasCopiesAndAddsOrRemoves() {
        val src = JSONObject("""{"a":1}""")
        assertEquals("""{"a":1,"b":2}""", JsonUtil.withExtras(src, "b" to 2).toString())
        assertEquals("{}", JsonUtil.withExtras(src, "a" to null).toString())
        // The source still holds only "a" after both calls, so neither call wrote into it.
        assertEquals("""{"a":1}""", src.toString())
    }

    @Test
    fun destroyDetachesTheWebView() {
        val ctx = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(ctx)
        val web = FusionWebView(ctx)
        parent.addView(web)
        assertTrue(WebViewUtil.destroyFusionWebView(web))
        assertEquals(0, parent.childCount)
        assertTrue(web.released)
        // A null view returns false instead of throwing.
        assertFalse(WebViewUtil.destroyWebView(null))
    }
}
