/*
 * Checks that DNetWorkUtils probes a ping URL while the connectivity manager reports no active
 * network, and records the result. setUp points Config.pingUrl at a local MockWebServer and
 * enables checking with a 60 second interval. It also makes the shadow ConnectivityManager report
 * no default network and resets lastCheckTime and networkOnline on the shared instance. The check
 * finishes off the calling thread, so checkAndWait polls lastCheckTime until it turns non-zero,
 * for at most 15 seconds.
 */
package com.didichuxing.bigdata.dp.locsdk

import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.didi.flp.utils.ApolloProxy
import com.didichuxing.omega.sdk.Omega
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DNetWorkUtilsTest {
    private val server = MockWebServer()
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val utils = DNetWorkUtils.getInstance()

    @Before
    fun setUp() {
        server.start()
        Config.pingUrl = server.url("/generate_204").toString()
        ApolloProxy.getInstance().networkCheckParams.apply { enabled = true; intervalMs = 60_000 }
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        utils.lastCheckTime = 0
        // networkOnline starts true so the offline test can see it flip to false.
        utils.networkOnline = true
        Omega.events.clear()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun checkAndWait() {
        utils.checkNetworkOnline(ctx)
        val end = System.currentTimeMillis() + 15_000
        while (utils.lastCheckTime == 0L && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun offlineIsReportedOnceWithinTheInterval() {
        server.enqueue(MockResponse().setResponseCode(500))
        checkAndWait()
        assertFalse(utils.networkOnline)
        assertEquals(1, Omega.events.count { it.id == "locsdk_network_state" })
        // A second check right after the first falls within intervalMs, so the server is expected
        // to get no second request. The 200 ms sleep gives any wrongly started probe time to
        // arrive.
        utils.checkNetworkOnline(ctx)
        Thread.sleep(200)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun a204ReplyMeansOnline() {
        server.enqueue(MockResponse().setResponseCode(204))
        checkAndWait()
        assertTrue(utils.networkOnline)
        // takeRequest confirms that the probe used the configured path.
        assertEquals("/generate_204", server.takeRequest().path)
        assertTrue(Omega.events.isEmpty())
    }
}
