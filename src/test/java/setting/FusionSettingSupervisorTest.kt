/*
 * Checks how FusionSettingSupervisor combines optional page-level resource, business and bridge
 * settings with the FusionEngine defaults and an Apollo toggle for URL hooks. When settings are
 * present, page values override engine values or are appended to them. When all four are null,
 * each query falls back to the engine or returns false. The toggle and the engine headers are
 * global, so tearDown clears both.
 */
package setting

import android.content.Context
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.InvokeMessage
import com.didichuxing.apollo.sdk.Apollo
import intercept.Interceptor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ra.HybridView

@RunWith(RobolectricTestRunner::class)
class FusionSettingSupervisorTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Without this reset, the toggle's whitelist and the header map would carry over into the
        // other test.
        Apollo.clearToggles()
        FusionEngine.getInstance().getUrlResolver().headers = mutableMapOf()
    }

    /**
     * This business setting appends a query flag, overrides header "b", adds a user-agent part and
     * intercepts any URL containing "biz".
     */
    private val business = object : FusionBusinessSetting {
        override fun resolveUrl(url: String) = "$url?biz=1"
        override fun getHeaders() = mapOf("b" to "2")
        override fun getUserAgent() = "Biz/1"
        override fun shouldIntercept(context: Context, url: String) = url.contains("biz")
        override fun reportPerformance(url: String, performance: JSONObject) {}
    }

    /**
     * This resource setting caches only text/html and has no allow list, interceptor or view
     * decision of its own.
     */
    private val resources = object : ResourceSetting {
        override fun getTypes() = listOf("text/html")
        override fun getAllowTypes(): Collection<String>? = null
        override fun addInterceptor(): Interceptor? = null
        override fun isRemindEnabled() = true
        override fun shouldInterceptView(view: HybridView?, url: String?): Boolean? = null
    }

    @Test
    fun pageSettingsAreMergedOverTheEngineDefaults() {
        // The whitelist is the toggle parameter, a comma-separated list of scheme prefixes; only
        // URLs starting with one of them count as hook URLs.
        Apollo.setToggle("fusion_url_protocol_hook", true, mapOf("whitelist_android" to "weixin://,alipays://"))
        FusionEngine.getInstance().getUrlResolver().headers = mutableMapOf("a" to "1", "b" to "1")
        val seen = mutableListOf<String>()
        val bridge = object : BridgeSetting {
            override fun onRequest(message: InvokeMessage) { seen += "req:${message.functionName}" }
            override fun onResponse(message: InvokeMessage) { seen += "resp:${message.functionName}" }
        }
        val s = FusionSettingSupervisor(resources, business, null, bridge)

        assertTrue(s.startsWithHookUrl("weixin://pay"))
        assertFalse(s.startsWithHookUrl("https://a"))
        // The business user agent goes after the engine's own, separated by a space. Page header
        // "b" replaces the engine's value of "1", while "a" stays.
        assertEquals("FusionKit/2.0.0 Biz/1", s.getUserAgent())
        assertEquals(mapOf("a" to "1", "b" to "2"), s.getHeaders())
        assertEquals("https://h/p?biz=1", s.resolveUrl("https://h/p"))
        // text/css counts as cacheable even though the setting lists only text/html, so the
        // engine's default types are kept alongside; video/mp4 is in neither list.
        assertTrue(s.isCacheableMimeType("text/css") && s.isCacheableMimeType("text/html"))
        assertFalse(s.isCacheableMimeType("video/mp4"))
        assertTrue(s.shouldIntercept(ctx, "https://biz.example/a"))
        assertTrue(s.isRemindEnabled())
        // The resource setting returns null for the view, and the supervisor answers true.
        assertTrue(s.shouldInterceptView(null, "u"))
        val message = InvokeMessage(functionName = "open")
        // The message reaches the engine's default bridge, and the page bridge's onRequest sees it
        // as well; no response is triggered.
        s.dispatchRequest(message)
        assertEquals(message, FusionEngine.getInstance().defaultBridge.requests.last())
        assertEquals(listOf("req:open"), seen)
    }

    @Test
    fun withoutPageSettingsTheEngineDecides() {
        // Delegation keeps every other resource method but adds video/mp4 to the allowed types,
        // which makes video/mp4 cacheable.
        val video = object : ResourceSetting by resources { override fun getAllowTypes() = listOf("video/mp4") }
        assertTrue(FusionSettingSupervisor(video, null, null, null).isCacheableMimeType("video/mp4"))
        // With no page settings, nothing is hooked, intercepted, treated as offline or reminded,
        // and the user agent is the engine's alone.
        val s = FusionSettingSupervisor(null, null, null, null)
        assertFalse(s.isCacheableMimeType("video/mp4"))
        assertFalse(s.startsWithHookUrl("weixin://pay"))
        assertEquals("FusionKit/2.0.0", s.getUserAgent())
        assertFalse(s.shouldIntercept(ctx, "https://biz.example/a"))
        assertFalse(s.isOfflineUrl("https://h/p"))
        assertFalse(s.isRemindEnabled())
    }
}
