package o50

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TracingEventListenerTest {

    private val server = MockWebServer()
    private val ended = mutableListOf<Call>()
    private val tracing = TracingEventListener()
    private val client = OkHttpClient.Builder()
        .eventListener(tracing)
        .addInterceptor { chain ->
            tracing.attachContext(chain.call(), object : EventListener() {
                override fun callEnd(call: Call) {
                    ended += call
                }
            })
            chain.proceed(chain.request())
        }
        .build()

    @After
    fun stop() = server.shutdown()

    private fun get(): Call {
        val call = client.newCall(Request.Builder().url(server.url("/a")).header("didi-header-rid", "R1").build())
        call.execute().use { it.body!!.string() }
        return call
    }

    @Test
    fun tracesTheStagesOfACall() {
        server.enqueue(MockResponse().setBody("ok"))
        val call = get()

        val ctx = CallContext.get(call)!!
        assertEquals(listOf(call), ended)
        assertTrue(ctx.recorderStack.isEmpty())
        assertTrue(ctx.recorder.stages.keys.containsAll(listOf(5, 8, 9, 11, 12, 15, 16, 17, 18, 19)))
        assertEquals("R1", ctx.traceInfo().requestId)
        assertEquals(200, ctx.traceInfo().responseCode)
        assertEquals(2L, ctx.recorder.responseBodyBytes)
        assertNull(ctx.failure)
    }

    @Test
    fun aRedirectStartsAChildRecorder() {
        server.enqueue(MockResponse().setResponseCode(302).addHeader("Location", "/b"))
        server.enqueue(MockResponse().setBody("ok"))
        val call = get()

        val ctx = CallContext.get(call)!!
        assertEquals(1, ctx.recorderStack.size)
        val root = ctx.rootRecorder()
        assertEquals(listOf(ctx.recorder), root.children)
        assertTrue(root.stages.containsKey(16))
        assertTrue(ctx.recorder.stages.keys.containsAll(listOf(11, 16, 19)))
    }

    @Test
    fun aCallWithoutContextIsLeftAlone() {
        server.enqueue(MockResponse().setBody("ok"))
        val plain = OkHttpClient.Builder().eventListener(tracing).build()
        val call = plain.newCall(Request.Builder().url(server.url("/")).build())
        call.execute().use { it.body!!.string() }
        assertNull(CallContext.get(call))
    }
}
