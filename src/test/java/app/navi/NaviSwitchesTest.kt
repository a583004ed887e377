/*
 * Covers three static switches. BestViewSwitch turns active from a vision level threshold and can
 * be forced off. LocationSwitch applies FLP only when NaviConfigUtils.flpEnabled allows it and
 * logs under the tag "hw". NavUrls swaps its base host between environments. These values persist
 * across tests, which is why flpEnabled is set back to false at the end.
 */
package app.navi

import org.robolectric.RuntimeEnvironment
import app.navurl.NavUrls
import com.didi.hawiinav.common.utils.NaviConfigUtils
import com.didi.map.constant.UrlEnv
import navigation.NaviOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NaviSwitchesTest {

    @Test
    fun bestViewIsActiveFromVisionLevel138() {
        val switch = BestViewSwitch()
        // 1.37 falls below the threshold and 1.38 reaches it, so the comparison includes 1.38.
        switch.updateVision(NaviOptions().apply { level = 1.37f })
        assertFalse(switch.isActive)
        switch.updateVision(NaviOptions().apply { level = 1.38f })
        assertTrue(switch.isActive)
        // setEnabled(false) overrides a level that qualifies.
        switch.setEnabled(false)
        assertFalse(switch.isActive)
    }

    @Test
    fun flpIsSwitchedOnlyWhenTheConfigAllows() {
        val context = RuntimeEnvironment.getApplication()
        NaviConfigUtils.flpEnabled = false
        LocationSwitch.setFlpEnabled(true, context)
        // With the config off, the call does nothing and logs nothing.
        assertTrue(ShadowLog.getLogsForTag("hw").isEmpty())
        NaviConfigUtils.flpEnabled = true
        LocationSwitch.setFlpEnabled(true, context)
        assertEquals(listOf("flp use true"), ShadowLog.getLogsForTag("hw").map { it.msg })
        NaviConfigUtils.flpEnabled = false
    }

    @Test
    fun navUrlsSwitchEnvironments() {
        // Before any switch, the platform host is in use.
        assertEquals("https://api.platform.example/navi/drawline/", NavUrls.drawLineUrl)
        // KE_QI points every URL at the direct host, and HONG_HU brings them back to the platform
        // host.
        NavUrls.switchNavUrl(UrlEnv.KE_QI)
        assertEquals("https://api.direct.example/navi/drawline/", NavUrls.drawLineUrl)
        // route requests (OrderRouteRequester) follow the switch too
        assertEquals("https://api.direct.example/navi/v1/route/", NavUrls.routeUrl)
        NavUrls.switchNavUrl(UrlEnv.HONG_HU)
        assertEquals("https://api.platform.example/navi/v1/traffic/", NavUrls.trafficUrl)
        assertFalse(NavUrls.useSaasDefault)
    }
}
