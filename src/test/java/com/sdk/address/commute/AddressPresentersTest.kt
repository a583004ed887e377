/*
 * Checks TripRemindPresenter against a MockWebServer set as AddressHttp's base URL, recording each
 * view call as text. Saving a home time equal to the old one sends nothing. A changed time is
 * sent, after which the view hides its loading state and shows the new time. A commute-info reply
 * with a nonzero errno is reported as a failed load, and none of its times are applied.
 * CommuteInfoGatheringContainer must add two views to the parent, the second being the gathering
 * text.
 */
package com.sdk.address.commute

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.container.CommuteInfoGatheringContainer
import com.sdk.address.commute.presenter.CommuteContract
import com.sdk.address.commute.presenter.TripRemindPresenter
import com.sdk.address.util.AddressHttp
import com.sdk.poibase.AddressParam
import host.HostContract
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AddressPresentersTest {
    private val server = MockWebServer()
    /**
     * JUnit makes a new test class instance for each test, so every test gets its own activity and
     * call list.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    /**
     * Gives the presenters a user info callback that always returns u1.
     */
    private val param = AddressParam<Any, Any>().apply { getUserInfoCallback = zd0.UserInfoCallback { "u1" } }

    @Before
    fun setUp() {
        server.start()
        AddressHttp.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits for n requests to reach the server. It then idles the main looper every 50 ms, for up
     * to 5 seconds, and stops as soon as any view call has been recorded.
     */
    private fun awaitReplies(n: Int) {
        repeat(n) { server.takeRequest(5, TimeUnit.SECONDS) }
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            if (calls.isNotEmpty()) break
        }
    }

    @Test
    fun tripRemindSavesChangedTimesAndReportsLoadFailures() {
        val view = object : CommuteContract.CommuteView {
            override fun setHomeTime(time: String) { calls += "home $time" }
            override fun setWorkTime(time: String) { calls += "work $time" }
            override fun setTripMessageTips(isOpen: Boolean) { calls += "tips $isOpen" }
            override fun setLoadResult(success: Boolean) { calls += "load $success" }
            override fun isViewFinished() = false
            override fun showLoading(cancelable: Boolean) {}
            override fun hideLoading() { calls += "hide" }
        }
        val presenter = TripRemindPresenter(view, activity, param)
        // The old and new times are equal, so no request is made.
        presenter.updateHomeTime("18:00", "18:00")
        assertEquals(0, server.requestCount)
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        presenter.updateHomeTime("18:00", "18:30")
        awaitReplies(1)
        // The loading state is hidden before the new time is shown.
        assertEquals(listOf("hide", "home 18:30"), calls)
        calls.clear()
        // errno 1 makes this a failed load even though the body carries a toHomeTime, which is not
        // applied.
        server.enqueue(MockResponse().setBody("""{"errno":1,"commuteInfo":{"toHomeTime":"19:00"}}"""))
        presenter.getCommuteInfo()
        awaitReplies(1)
        assertEquals(listOf("load false"), calls)
    }

    @Test
    fun gatheringContainerAddsItsExplanationBelowTheBase() {
        val parent = LinearLayout(activity)
        val host = object : HostContract.Host {}
        CommuteInfoGatheringContainer(host).inflateExplain(LayoutInflater.from(activity), parent, param)
        assertEquals(2, parent.childCount)
        // The second child is the gathering text, so the explanation lands after the first view.
        assertEquals(com.sdk.address.R.id.commute_info_gathering_text, parent.getChildAt(1).id)
    }
}
