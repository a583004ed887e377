/*
 * Checks the Omega event for a screenshot share click, and how ShareHelper.shareCustom builds the
 * share it hands to ShareLauncher.
 */
package share

import com.didi.onekeyshare.ShareLauncher
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.foundation.share.view.DefaultShareView
import com.didichuxing.omega.sdk.Omega
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @Test
    fun screenshotShareClickIsTracked() {
        ScreenshotReporter.reportShareWechat("home")
        // last() is used because the shared event list is not cleared in this test.
        val e = Omega.events.last()
        assertEquals("kf_screenshot_share_wechat_ck", e.id)
        assertEquals(mapOf("page" to "home"), e.attrs)
    }

    @Test
    fun customShareWithExtraBecomesAMiniProgram() {
        // A non-null extra JSON turns the share into the mini-program type. Its keys are copied
        // into info.extra, and miniprogramType, which the JSON lacks, is filled with an empty
        // string. The single platform becomes a one-item list, and the default share view is used.
        ShareHelper.shareCustom(null, "T", "C", "u", "img", JSONObject("""{"appId":"wx1","path":"/p"}"""),
            SharePlatform.WXCHAT_PLATFORM, null)
        val launch = ShareLauncher.launches.last()
        assertEquals(listOf("T", "C", "u", "img"), with(launch.info) { listOf(title, content, url, imageUrl) })
        assertEquals("miniApp", launch.info.type)
        assertEquals(mapOf("appId" to "wx1", "path" to "/p", "miniprogramType" to ""), launch.info.extra)
        assertEquals(listOf(SharePlatform.WXCHAT_PLATFORM), launch.info.platforms)
        assertTrue(launch.view is DefaultShareView)
    }
}
