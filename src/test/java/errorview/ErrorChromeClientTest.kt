/*
 * Drives ErrorChromeClient directly with a web view, a progress indicator and runtime info. The
 * client finds its delegate and white-screen checker in the web view's extra data under
 * "webDelegate" and "whiteChecker", so init registers both before any callback fires. Progress
 * updates move the indicator and notify the delegate, and reaching 100 schedules one delayed
 * white-screen check on the main looper. Errors hide the indicator, and HTTP and console errors
 * are logged under the ErrorReporter tag.
 */
package errorview

import android.net.Uri
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import delegate.WebDelegate
import indicator.WebIndicator
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ra.HybridView
import wa.WebResourceRequest
import webresource.HttpErrorResponse
import webresource.WebError

@RunWith(RobolectricTestRunner::class)
class ErrorChromeClientTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val web = FusionBaseWebView(ctx)
    private val indicator = WebIndicator(ctx)
    private val client = ErrorChromeClient(web, indicator, FusionRuntimeInfo())
    private val events = mutableListOf<String>()
    private val checker = WhiteCheckUtil()

    init {
        web.setExtraData("webDelegate", object : WebDelegate {
            override fun onLoading() { events += "loading" }
            override fun onLoaded(view: HybridView?) { events += "loaded" }
        })
        web.setExtraData("whiteChecker", checker)
    }

    /**
     * A minimal request stub; only the URL and the main-frame flag matter to these tests.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://h/a.js")
        override fun isForMainFrame() = mainFrame
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
        override fun getReferrer(): String? = null
        override fun getSession(): session.WebSession? = null
        override fun getResponseHeaders(): Map<String, String>? = null
        override fun getBody(): Any? = null
        override fun isRedirect() = false
        override fun hasGesture() = false
    }

    @Test
    fun progressDrivesIndicatorAndChecksWhiteScreenOnce() {
        // A partial progress value shows the indicator at that value and fires onLoading.
        client.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(40, indicator.progress)
        // Progress 100 hides the indicator, resets it to 0 and fires onLoaded.
        client.onProgressChanged(web, 100)
        assertEquals(View.GONE, indicator.visibility)
        assertEquals(0, indicator.progress)
        assertEquals(listOf("loading", "loaded"), events)
        // No check has run at 999 ms, and one has run at 1000 ms, so the white-screen check fires
        // exactly one second after progress completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(0, checker.checks)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(1, checker.checks)
        assertEquals(WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED, checker.lastScene)
        // A second 100 schedules no further check, even after two more seconds.
        client.onProgressChanged(web, 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, checker.checks)
    }

    @Test
    fun errorsHideIndicatorAndAreReported() {
        indicator.visibility = View.VISIBLE
        // A sub-frame error still hides the indicator.
        client.onReceivedError(web, request(false), WebError(-2, "lookup"))
        assertEquals(View.GONE, indicator.visibility)
        // Clearing the captured log here means only the next two errors are counted.
        ShadowLog.clear()
        client.onReceivedHttpError(web, request(true), HttpErrorResponse(404, "Not Found"))
        val handled = client.onConsoleMessage(object : IConsoleMessage {
            override fun message() = "boom"
            override fun lineNumber() = 3
            override fun sourceId() = "app.js"
        })
        // Returning false leaves the console message unconsumed.
        assertEquals(false, handled)
        val logged = ShadowLog.getLogsForTag("ErrorReporter").map { it.msg }
        assertEquals(2, logged.size)
        // The log lines follow the formats "http_error <code> <url>" and "console <message>
        // @<source>:<line>".
        assertTrue(logged[0].startsWith("http_error 404 https://h/a.js"))
        assertTrue(logged[1].startsWith("console boom @app.js:3"))
    }
}
