/*
 * Checks ThirdPartyLoginManager's static registry of login channels and how it handles null and
 * disabled channels. It also checks that a channel's listener gets only one result, and that track
 * events reach the track listener on one worker thread with their parameters filtered. Channel is
 * a minimal channel whose login only stores the listener, so notifySuccess and notifyFailure can
 * be driven by hand. tearDown nulls the static list and listeners, so no state is carried from one
 * test to the next.
 */
package com.didi.thirdpartylogin.base

import android.app.Activity
import android.content.Intent
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ThirdPartyLoginManagerTest {
    /**
     * Test channel whose enabled flag is fixed at construction.
     */
    private class Channel(private val channelName: String, private val enabled: Boolean) : AbsThirdPartyLoginBase(channelName) {
        override fun getName() = channelName
        override fun isEnabled() = enabled
        override fun getSource() = "test"
        override fun login(activity: Activity?, l: ThirdPartyLoginListener) {
            // Stores the caller's listener in the base class's listener field, where notifySuccess
            // and notifyFailure send results.
            listener = l
        }
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    }

    @After
    fun tearDown() {
        // The registry and listeners are static, so they are reset after every test.
        ThirdPartyLoginManager.thirdPartyLogins = null
        ThirdPartyLoginManager.logListener = null
        ThirdPartyLoginManager.trackListener = null
    }

    @Test
    fun registryFindsOnlyEnabledChannels() {
        val logs = mutableListOf<String>()
        ThirdPartyLoginManager.setLogListener { logs += it }
        val ali = Channel("ali", true)
        ThirdPartyLoginManager.addThirdPartyLogin(ali)
        ThirdPartyLoginManager.addThirdPartyLogin(Channel("mob", false))
        // A null channel is not added and is logged instead. The last log line checks that.
        ThirdPartyLoginManager.addThirdPartyLogin(null)
        // Disabled channels are never returned by findLogin.
        assertNull(ThirdPartyLoginManager.findLogin("mob"))
        assertSame(ali, ThirdPartyLoginManager.findLogin("ali"))
        assertTrue(ThirdPartyLoginManager.hasEnabledLogin())
        // filterEnabledLogins removes disabled channels from the stored list itself.
        ThirdPartyLoginManager.filterEnabledLogins()
        assertEquals(listOf(ali), ThirdPartyLoginManager.getThirdPartyLogins())
        assertEquals("addThirdPartyLogin is null ", logs.last())
    }

    @Test
    fun aListenerGetsOneResult() {
        val results = mutableListOf<String>()
        val channel = Channel("ali", true)
        channel.login(null, object : ThirdPartyLoginListener {
            override fun onResult(resp: ThirdPartyLoginResp?) {}
            override fun onSuccess(name: String?, token: String?) { results += "ok $name $token" }
            override fun onFailure(reason: Exception?) { results += "fail" }
        })
        channel.notifySuccess("n", "t")
        // Sent after a success, so it must be ignored: only the first result is delivered.
        channel.notifyFailure(RuntimeException("late"))
        assertEquals(listOf("ok n t"), results)
    }

    @Test
    fun trackEventRunsOnTrackThenOnEventWithCleanParams() {
        val calls = mutableListOf<String>()
        val done = CountDownLatch(1)
        var params: Map<String, Any>? = null
        ThirdPartyLoginManager.setTrackListener(object : ThirdPartyLoginTrackListener {
            override fun onTrack(w: AbsThirdPartyLoginBase, eventName: String, extra: String?, p: MutableMap<String, Any>) { calls += "track $eventName $extra" }
            override fun onEvent(w: AbsThirdPartyLoginBase, eventName: String, p: MutableMap<String, Any>) { calls += "event"; params = p; done.countDown() }
            override fun onReport(eventName: String, login: AbsThirdPartyLoginBase) {}
        })
        // put("", 1) and put("k", null) are dropped, leaving only cost = 120 in the parameters.
        ThirdTrackUtil(ThirdTrackConstants.CHECK_SW).put("cost", 120).put("", 1).put("k", null).send(Channel("ali", true))
        // onEvent runs on another thread, so the latch waits up to 5 s for it.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // onTrack comes before onEvent, with the CHECK_SW event name and a null extra.
        assertEquals(listOf("track pub_pas_one_click_login_check_sw null", "event"), calls)
        assertEquals(mapOf("cost" to 120), params)
    }

    @Test
    fun trackEventsShareOneWorkerThread() {
        val threads = mutableSetOf<Thread>()
        val done = CountDownLatch(3)
        ThirdPartyLoginManager.setTrackListener(object : ThirdPartyLoginTrackListener {
            override fun onTrack(w: AbsThirdPartyLoginBase, eventName: String, extra: String?, p: MutableMap<String, Any>) {}
            override fun onEvent(w: AbsThirdPartyLoginBase, eventName: String, p: MutableMap<String, Any>) { synchronized(threads) { threads += Thread.currentThread() }; done.countDown() }
            override fun onReport(eventName: String, login: AbsThirdPartyLoginBase) {}
        })
        // Three sends, each recording the thread that ran its onEvent. A set size of 1 means all
        // three ran on one worker thread.
        repeat(3) { ThirdTrackUtil(ThirdTrackConstants.CHECK_SW).send(Channel("ali", true)) }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(1, threads.size)
    }
}
