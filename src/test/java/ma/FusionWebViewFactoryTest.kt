/*
 * Verifies FusionWebViewFactory.create on a pool miss and then on a pool hit. A miss builds a new
 * FusionBaseWebView whose context is a MutableContextWrapper over the activity. The test then
 * pushes that view into WebViewPool's private views queue by reflection. The next create takes the
 * same view from the pool and rebases its existing wrapper onto the second activity instead of
 * building a new view.
 */
package ma

import android.app.Activity
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import java.util.Queue
import oa.WebViewPool
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ra.HybridView

@RunWith(RobolectricTestRunner::class)
class FusionWebViewFactoryTest {
    @Test
    fun missCreatesWrappedViewAndHitIsRebased() {
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val created = FusionWebViewFactory().create(first)
        assertTrue(created is FusionBaseWebView)
        val wrapper = created.view!!.context as MutableContextWrapper
        assertSame(first, wrapper.baseContext)
        @Suppress("UNCHECKED_CAST")
        (WebViewPool::class.java.getDeclaredField("views").apply { isAccessible = true }
            .get(WebViewPool.pool) as Queue<HybridView>).offer(created)
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(created, FusionWebViewFactory().create(second))
        assertSame(second, wrapper.baseContext)
    }
}
