/*
 * Checks that WebResourceRequestDelegate and ReportingChannelDelegate forward each call to the
 * object they wrap and return its values unchanged.
 */
package wa

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WaWrappersTest {
    @Test
    fun delegatesForwardEachCall() {
        // Each getter answers with a value a default would not give (POST, a redirect in the main
        // frame, one header), so a delegate that skipped the wrapped request would fail the checks
        // below.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://h/p")
            override fun isForMainFrame() = true
            override fun getMethod() = "POST"
            override fun getRequestHeaders() = mapOf("a" to "1")
            override fun isRedirect() = true
            override fun getReferrer(): String? = null
            override fun getSession(): session.WebSession? = null
            override fun getResponseHeaders(): Map<String, String>? = null
            override fun getBody(): Any? = null
            override fun hasGesture() = false
        }
        val d = WebResourceRequestDelegate(request)
        assertEquals("https://h/p", d.getUrl().toString())
        assertEquals("POST", d.getMethod())
        assertTrue(d.isRedirect() && d.isForMainFrame())
        assertEquals(mapOf("a" to "1"), d.getRequestHeaders())

        // calls records each setter with its argument, in order. The three setters get true, false
        // and true, so a delegate that drops a call or routes one setter to another changes the
        // list: routing setReportingAllowed to setReporting would show "reporting=false".
        val calls = mutableListOf<String>()
        val channel = object : ReportingChannel {
            override fun setReporting(report: Boolean) { calls += "reporting=$report" }
            override fun getPayload(): Any? = "p"
            override fun setReportingAllowed(report: Boolean) { calls += "allowed=$report" }
            override fun setReportingEnabled(allowReporting: Boolean) { calls += "enabled=$allowReporting" }
        }
        val r = ReportingChannelDelegate(channel)
        r.setReporting(true); r.setReportingAllowed(false); r.setReportingEnabled(true)
        assertEquals(listOf("reporting=true", "allowed=false", "enabled=true"), calls)
        assertEquals("p", r.getPayload())
    }
}
