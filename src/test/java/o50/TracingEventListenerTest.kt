/*
 * Verifies TracingEventListener on real OkHttp calls to a mock server. The client's interceptor
 * attaches a CallContext to each call, together with a delegate listener that collects callEnd.
 * Afterwards the context holds a recorder of numbered stages plus the request id, response code,
 * body size and any failure. A redirect leaves the root recorder on the recorder stack, with the
 * follow-up's recorder as its child. A call that was never given a context gets none.
 */
package o50

import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TracingEventListenerTest {

    private val server = MockWebServer()
    private val ended = mutableListOf<Call>()
    private val tracing = TracingEventListener()
    /**
     * One listener instance is both the client's event listener and the target of attachContext.
     * It therefore sees every call's events and reaches the delegate where a context was attached.
     */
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
        // The body is read in full, so the two bytes of "ok" can be counted.
        call.execute().use { it.body!!.string() }
        return call
    }

    @Test
    fun tracesTheStagesOfACall() {
        server.enqueue(MockResponse().setBody("ok"))
        val call = get()

        val ctx = CallContext.get(call)!!
        assertEquals(listOf(call), ended)
        // After a plain call, the recorder stack is empty and the stage map holds all the listed
        // keys.
        assertTrue(ctx.recorderStack.isEmpty())
        assertTrue(ctx.recorder.stages.keys.containsAll(listOf(5, 8, 9, 11, 12, 15, 16, 17, 18, 19)))
        // The request id comes from the header set in get.
        assertEquals("R1", ctx.traceInfo().requestId)
        assertEquals(200, ctx.traceInfo().responseCode)
        assertEquals(2L, ctx.recorder.responseBodyBytes)
        assertNull(ctx.failure)
    }

    @Test
    fun aRedirectStartsAChildRecorder() {
        // The 302 sends the client to /b, which is answered by the second queued response.
        server.enqueue(MockResponse().setResponseCode(302).addHeader("Location", "/b"))
        server.enqueue(MockResponse().setBody("ok"))
        val call = get()

        val ctx = CallContext.get(call)!!
        assertEquals(1, ctx.recorderStack.size)
        // The single stacked recorder belongs to the first hop. The context's current recorder is
        // its only child and holds the follow-up's stages.
        val root = ctx.recorderStack[0]
        assertEquals(listOf(ctx.recorder), root.children)
        assertTrue(root.stages.containsKey(16))
        assertTrue(ctx.recorder.stages.keys.containsAll(listOf(11, 16, 19)))
    }

    @Test
    fun aFailedResponseOfTheAppsClientIsRecorded() {
        // Dropping the connection after the request makes the NetRequestManager call fail.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))
        var error: BaseNetResponse? = null
        val param = NetParam.Builder().host(server.url("/").toString()).apiName("a").requestType(NetRequestType.GET).build()
        val call = NetRequestManager.getInstance().request(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
        }) as Call
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, idling the main looper so the error callback can run.
        while (error == null && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

        val ctx = CallContext.get(call)!!
        // The failed call records stage 22 and keeps the failure on its recorder.
        assertTrue(ctx.recorder.stages.containsKey(22))
        assertNotNull(ctx.recorder.failure)
    }

    @Test
    fun aCallWithoutContextIsLeftAlone() {
        server.enqueue(MockResponse().setBody("ok"))
        // This client has the listener but no interceptor, so nothing attaches a context.
        val plain = OkHttpClient.Builder().eventListener(tracing).build()
        val call = plain.newCall(Request.Builder().url(server.url("/")).build())
        call.execute().use { it.body!!.string() }
        assertNull(CallContext.get(call))
    }
}
