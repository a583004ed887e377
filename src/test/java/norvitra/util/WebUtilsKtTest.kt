/*
 * Verifies the web helper extensions: the cache key built from a URL, appending a user-agent
 * token, and detaching a view from its parent.
 */
package norvitra.util

import android.content.ContextWrapper
import android.content.MutableContextWrapper
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.foundation.hybrid.view.HybridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebUtilsKtTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun cacheKeyDropsTheQueryOfHtmlOnly() {
        // For an .html URL the query is dropped before normalizing, so p.html?x=1 gets the same
        // key as p.html. Other URLs keep their query, so x=1 and x=2 differ.
        assertEquals(UrlNormalizer.normalize("https://a.com/p.html"), "https://a.com/p.html?x=1".getMD5Key())
        assertEquals(UrlNormalizer.normalize("https://a.com/a.js?x=1"), "https://a.com/a.js?x=1".getMD5Key())
        assertNotEquals("https://a.com/a.js?x=1".getMD5Key(), "https://a.com/a.js?x=2".getMD5Key())
        // The key is 32 characters long, the length of a hex MD5 digest.
        assertEquals(32, "https://a.com/p.html".getMD5Key().length)
    }

    @Test
    fun appendsTheUserAgentOnce() {
        val view = HybridView(app)
        val before = view.webSettings.userAgentString
        view.appendUA("Foo/1")
        // Appending the same token twice changes the user agent only once, adding a space and the
        // token.
        view.appendUA("Foo/1")
        assertEquals("$before Foo/1", view.webSettings.userAgentString)
    }

    @Test
    fun detachesAViewAndRepointsItsContext() {
        val wrapper = MutableContextWrapper(ContextWrapper(app))
        val view = View(wrapper)
        val parent = FrameLayout(app).apply { addView(view) }
        // Removal empties the parent and points the view's MutableContextWrapper back at the
        // application.
        assertTrue(view.removeFormParent())
        assertNull(view.parent)
        assertEquals(0, parent.childCount)
        assertSame(app, wrapper.baseContext)
        // A view with no parent also returns true.
        assertTrue(View(app).removeFormParent())
    }
}
