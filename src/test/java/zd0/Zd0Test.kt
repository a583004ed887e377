/*
 * Checks that MapTimingReporter sends one timing event per cycle. It also checks that
 * RpcServiceProvider rejects a null context and builds a proxy whose interface methods become HTTP
 * requests, with the JSON reply decoded for the callback.
 */
package zd0

import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.omega.sdk.Omega
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class Zd0Test {
    interface EchoService : RpcService {
        fun echo(params: Map<String, Any>, callback: RpcService.Callback<Map<String, String>>)
    }

    @Test
    fun mapTimingIsReportedOncePerCycle() {
        val r = MapTimingReporter.getInstance()
        // The reporter is one shared instance, so it is reset before and after the test to keep
        // other tests' state out of the count.
        r.reset()
        val before = Omega.events.size
        r.recordMapCreate()
        r.recordAnnotationUpdate(1.0, 2.0, 5L)
        r.recordAnnotationUpdate(1.0, 2.0, 6L)
        // Only events added after before are counted. Two annotation updates still send one event,
        // holding -1 under the show-time key and a positive create time.
        val sent = Omega.events.drop(before).filter { it.id == "map_element_show_time" }
        assertEquals(1, sent.size)
        assertEquals(-1, sent[0].attrs[MapTimingReporter.mapShowTimeKey])
        assert((sent[0].attrs[MapTimingReporter.mapCreateTimeKey] as Long) > 0)
        r.reset()
    }

    @Test
    fun rpcProxyCallsTheServiceAndRejectsNoContext() {
        try {
            RpcServiceProvider(null)
            throw AssertionError("no exception")
        } catch (e: IllegalArgumentException) {
            assertEquals("baseModel:context空", e.message)
        }
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"v":"1"}"""))
        val provider = RpcServiceProvider(RuntimeEnvironment.getApplication())
        // An empty key yields no client.
        assertNull(provider.getClient<Nothing>(""))
        // The server URL ends in a slash, which is trimmed here; the proxy then requests
        // /api/echo, the base path plus the method name.
        val service = provider.createServiceProxy(EchoService::class.java, server.url("/api").toString().trimEnd('/'))
        // Both callbacks count the latch down, so the wait ends on either outcome, and a failure
        // shows up as got staying null.
        val done = CountDownLatch(1)
        var got: Map<String, String>? = null
        service.echo(mapOf("k" to "x"), object : RpcService.Callback<Map<String, String>> {
            override fun onSuccess(result: Map<String, String>?) { got = result; done.countDown() }
            override fun onFailure(e: IOException?) { done.countDown() }
        })
        assert(done.await(5, TimeUnit.SECONDS))
        assertEquals("/api/echo", server.takeRequest().path)
        assertEquals(mapOf("v" to "1"), got)
        server.shutdown()
    }
}
