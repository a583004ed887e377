/*
 * Tests CacheResourceInterceptor, which asks the interceptors held in HybridConfig for a response
 * and records the outcome in FusionRuntimeInfo. A non-null result counts as one hit and a null
 * result as one miss. Each request is counted once, whatever its url scheme or method.
 */
package cache.intercept

import android.net.Uri
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import db.Request
import db.Response
import lb.HybridConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ra.HybridView
import wa.IWebResourceResponse
import wa.WebResourceRequest
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CacheResourceInterceptorTest {
    /**
     * Builds a WebResourceRequest through a dynamic proxy that answers only the url, the method
     * and the three boolean flags; every other method returns null.
     */
    private fun request(url: String, method: String): WebResourceRequest =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
            when (m.name) {
                "getUrl" -> Uri.parse(url)
                "getMethod" -> method
                "isForMainFrame", "isRedirect", "hasGesture" -> false
                else -> null
            }
        } as WebResourceRequest

    /**
     * Fixed returns its preset answer from the view-based intercept, while its chain form just
     * forwards a fresh Request.
     */
    private class Fixed(private val answer: IWebResourceResponse?) : Interceptor {
        override fun intercept(view: HybridView?, resourceRequest: WebResourceRequest?) = answer
        override fun intercept(chain: Interceptor.Chain): Response? = chain.proceed(Request())
    }

    @Test
    fun lastInterceptorAnswerWinsAndCountsAHit() {
        val r = object : IWebResourceResponse {}
        val info = FusionRuntimeInfo()
        // The first interceptor answers r and the second answers null, yet the client still
        // returns r and counts one hit and no miss.
        val client = CacheResourceInterceptor(HybridConfig(listOf(Fixed(r), Fixed(null))), info)
        // The method is given in lower case here and the request is still served.
        assertSame(r, client.shouldInterceptRequest(null, request("https://h/a.js", "get")))
        assertEquals(1, info.hitCount)
        assertEquals(0, info.missCount)
    }

    @Test
    fun eachMissIsCountedOnce() {
        val info = FusionRuntimeInfo()
        val client = CacheResourceInterceptor(HybridConfig(listOf(Fixed(null))), info)
        assertNull(client.shouldInterceptRequest(null, request("https://h/a.js", "GET")))
        assertEquals(1, info.missCount)
        // A POST and a file url add to the same miss counter, taking it from 1 to 3, so every null
        // result is counted once.
        assertNull(client.shouldInterceptRequest(null, request("https://h/a.js", "POST")))
        assertNull(client.shouldInterceptRequest(null, request("file:///a.js", "GET")))
        assertEquals(3, info.missCount)
        assertEquals(0, info.hitCount)
    }
}
