/*
 * Checks that PigSignHandler fetches a sign URL through SignModel and opens it via FinPayPageSDK
 * with extra query parameters and the stored token. It also checks that on resume the handler
 * checks the result only once, and that a failed fetch goes straight to onFailure.
 */
package telvozo

import android.content.Context
import callback.SignListener
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.server.bean.SignResult
import com.didi.payment.sign.sdk.sign.SignModel
import com.fin.pay.pay.FinPayPageSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PigSignHandlerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val heard = mutableListOf<String>()
    private val listener = object : SignListener {
        override fun onPageOpened() { heard += "opened" }
        override fun onSuccess() { heard += "signed" }
        override fun onFailure(code: Int, msg: String?) { heard += "failed:$msg" }
    }

    @Test
    fun opensTheSignPageWithTokenThenChecksOnceOnResume() {
        // The handler reads the token from the "app_prefs" shared preferences. commit writes
        // synchronously, so the token is there before startSign runs.
        ctx.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("token", "tk").commit()
        SignModel.nextSignResult = SignResult().apply { signUrl = "https://h/s?a=1" }
        val handler = PigSignHandler(ctx)
        handler.startSign(SignParam().apply { channelId = 183 }, listener)
        val url = FinPayPageSDK.openedUrls.last()
        // Extra parameters are joined with "&" because the URL already has a query; the URL
        // carries a fixed channelId value, not the 183 given in SignParam.
        assertTrue(url.startsWith("https://h/s?a=1&"))
        assertTrue(url.contains("&channelId=6019602014086021") && url.contains("&utmSource=pigApp"))
        assertEquals("tk", FinPayPageSDK.openedTokens.last())
        // Only the first onResume checks; the second adds nothing. The unsigned result is reported
        // as "not signed".
        handler.onResume()
        handler.onResume()
        assertEquals(listOf("opened", "failed:not signed"), heard)
    }

    @Test
    fun aFailedRequestIsReported() {
        // With an empty SignParam, the listener hears only the failure and the page is never
        // reported as opened.
        PigSignHandler(ctx).startSign(SignParam(), listener)
        assertEquals(listOf("failed:not signed"), heard)
    }
}
