/*
 * Exercises RealResourceChain, which runs its interceptors in order from the given index, with the
 * offline, in-memory and HTTP interceptors. Each link's run is reported as an event that names the
 * interceptor and the url. ActiveCacheInterceptor keeps responses by url, so a repeated request is
 * answered without reaching later links. HttpResourceLoaderInterceptor answers from the network,
 * or passes the request on when the load fails.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.net.Uri
import com.didichuxing.omega.sdk.Omega
import intercept.Interceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceRequest
import resource.ResourceResponse
import resource.ResourceResponseImpl

@RunWith(RobolectricTestRunner::class)
class ResourceChainTest {
    /**
     * Counting ends a chain by returning a new response and counting how often it was reached.
     */
    private class Counting : Interceptor {
        var calls = 0
        override fun intercept(chain: Interceptor.Chain): ResourceResponse? {
            calls++
            return ResourceResponseImpl()
        }
    }

    private fun req(url: String) = ResourceRequest(Uri.parse(url), emptyMap(), ResourceRequest.WebRequest())

    @Test
    fun chainRunsEachLinkAndReportsItsTime() {
        Omega.events.clear()
        // The offline interceptor alone returns null for this url, and the chain still sends
        // exactly one timing event.
        assertNull(RealResourceChain(listOf(OfflineBundleInterceptor()), 0, req("https://h/x.js")).proceed(req("https://h/x.js")))
        val report = Omega.events.single().attrs
        assertEquals(OfflineBundleInterceptor::class.java.name, report["interceptor"])
        assertEquals("https://h/x.js", report["url"])
    }

    @Test
    fun activeCacheServesTheSecondRequestFromMemory() {
        val tail = Counting()
        val chain = listOf(ActiveCacheInterceptor(), tail)
        // A nanoTime suffix makes the url unique, so no entry cached elsewhere can answer.
        val url = "https://h/cache-${System.nanoTime()}.js"
        val first = RealResourceChain(chain, 0, req(url)).proceed(req(url))
        val second = RealResourceChain(chain, 0, req(url)).proceed(req(url))
        // The second call returns the same object and the tail ran only once; the cached response
        // carries source 5.
        assertSame(first, second)
        assertEquals(1, tail.calls)
        assertEquals(5, second!!.source)
        // A request with no url gives no cache key, so both calls reach the tail and take its
        // count from 1 to 3.
        val noKey = ResourceRequest(null)
        RealResourceChain(chain, 0, noKey).proceed(noKey)
        RealResourceChain(chain, 0, noKey).proceed(noKey)
        assertEquals(3, tail.calls)
    }

    @Test
    fun httpLoaderAnswersOrPassesOn() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("body{}").setHeader("Content-Type", "text/css; charset=utf-8"))
            server.start()
            val request = req(server.url("/a.css").toString())
            val tail = Counting()
            val response = RealResourceChain(listOf(HttpResourceLoaderInterceptor(), tail), 0, request).proceed(request) as ResourceResponseImpl
            // The header text/css; charset=utf-8 is split into mime type text/css and encoding
            // utf-8.
            assertEquals(200, response.statusCode)
            assertEquals("text/css", response.mimeType)
            assertEquals("utf-8", response.encoding?.lowercase())
            assertArrayEquals("body{}".toByteArray(), response.data)
            // The loaded response carries source 3 and sets timing.isHit to 1, and the tail is not
            // reached.
            assertEquals(3, response.source)
            assertEquals(1, request.webRequest!!.timing.isHit)
            assertEquals(0, tail.calls)
            // After shutdown the port refuses connections, so the loader fails, passes the request
            // to the tail and leaves isHit at 0.
            server.shutdown()
            val failed = req("http://localhost:${server.port}/b.css")
            RealResourceChain(listOf(HttpResourceLoaderInterceptor(), tail), 0, failed).proceed(failed)
            assertEquals(1, tail.calls)
            assertEquals(0, failed.webRequest!!.timing.isHit)
        }
    }
}
