/*
 * Checks that WebUtils rewrites page URLs and bridge parameters by the JSON rules held in two
 * toggles, and that load reports go out only when their toggle is on. The rewrite tests run twice,
 * first with no location set and then with one, because added keys take their values from the
 * current location. tearDown clears the toggles and the location so no rule or position reaches
 * the next test.
 */
package com.didi.sdk.foundation.hybrid

import com.didi.sdk.business.api.LocService
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebUtilsTest {
    @After
    fun tearDown() {
        Apollo.clearToggles()
        LocService.getInstance().setLocation(null, null)
    }

    @Test
    fun rewritesUrlsAndBridgeParamsByTheExperimentRules() {
        LocService.getInstance().setLocation(null, null) // no fix yet
        // Rules are keyed by host plus path, and "*" covers every other URL. For a.com/p the rule
        // removes lat and adds lat and lng. For all other pages it removes x.
        Apollo.setToggle("hhdriver_h5_params_config", true,
            mapOf("config" to """{"a.com/p":{"remove":["lat"],"add":["lat","lng"]},"*":{"remove":["x"]}}"""))
        // Bridge rule: token and n are listed for removal, and lat is to be added.
        Apollo.setToggle("hhdriver_h5_bridge_params", true, mapOf("config" to """{"remove":["token","n"],"add":["lat"]}"""))
        val web = WebUtils.instance
        // With no location there is nothing to add, so only the removal of lat shows in the
        // result.
        assertEquals("https://a.com/p?a=1", web.rewriteUrl("https://a.com/p?a=1&lat=2"))
        // No key in the map is listed under remove, and with no location nothing is added, so the
        // map comes back unchanged.
        assertEquals(hashMapOf<String, Any?>("o" to true), web.sanitizeParams(hashMapOf("o" to true)))

        LocService.getInstance().setLocation(30.5, 114.25)
        // lat is listed under both remove and add, and the expected URL leaves it out. So removal
        // wins, and only lng=114.25 is appended.
        assertEquals("https://a.com/p?a=1&lng=114.25", web.rewriteUrl("https://a.com/p?a=1&lat=2"))
        // b.com has no rule of its own and falls to "*", so x=1 is dropped and y=2 is kept.
        assertEquals("https://b.com/q?y=2", web.rewriteUrl("https://b.com/q?x=1&y=2"))
        // A file URL comes back untouched.
        assertEquals("file:///a", web.rewriteUrl("file:///a"))

        val params = web.sanitizeParams(hashMapOf("token" to "t", "n" to 5, "o" to true))
        // Removed keys stay in the map but take an empty value of their own type: the string
        // becomes "" and the number becomes 0. lat is added as the string "30.5".
        assertEquals(hashMapOf<String, Any?>("token" to "", "n" to 0, "o" to true, "lat" to "30.5"), params)
    }

    @Test
    fun reportsOnlyWithTheToggleAndForWebUrls() {
        Omega.events.clear()
        // The toggle is not set yet, so this report must not produce an event.
        WebUtils.reportHasLoad("https://a.com/p")
        Apollo.setToggle("hhdriver_h5_common_params_report", true, null)
        // With the toggle on, a file URL is still not reported. That leaves only the https call,
        // so exactly one event is expected, carrying the URL's host.
        WebUtils.reportPreLoad("file:///x")
        WebUtils.reportHasLoad("https://a.com/p")
        assertEquals(1, Omega.events.size)
        assertEquals("a.com", Omega.events[0].attrs["host"])
    }
}
