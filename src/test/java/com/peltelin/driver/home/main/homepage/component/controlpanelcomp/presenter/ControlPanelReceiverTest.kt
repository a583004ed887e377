/*
 * Checks that ControlPanelPresenter, once attached, turns local broadcasts into calls on its view.
 * The view records each call as a string, so the final list fixes both which broadcasts are acted
 * on and in what order. The update-listen broadcast and the status change sent after onDetach add
 * nothing, since the list ends with the mode calls.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.content.Intent
import com.didi.sdk.business.api.DriverStatusService
import com.didi.sdk.foundation.tools.BroadcastUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ControlPanelReceiverTest {
    @Test
    fun broadcastsBecomeViewCallsWhileAttached() {
        val calls = ArrayList<String>()
        val presenter = ControlPanelPresenter(object : ControlPanelPresenter.IControlPanelView {
            override fun handleStartCarRequest() { calls.add("start") }
            override fun showOffline() { calls.add("offline") }
            override fun showOnline() { calls.add("online") }
            override fun updateListenButton() { calls.add("listen") }
            override fun setShowModeChange(show: Boolean) { calls.add("mode $show") }
        })
        presenter.onAttach()
        BroadcastUtil.sendBroadcast("action_link_state_online")
        DriverStatusService.getInstance().setOnline(true)
        BroadcastUtil.sendBroadcast("action_link_state_online")
        // The offline, start-car and mode broadcasts map one to one onto offline, start and mode
        // calls, in the order sent.
        BroadcastUtil.sendBroadcast("action_link_state_offline")
        BroadcastUtil.sendBroadcast("ACTION_START_CAR_REQUEST")
        BroadcastUtil.sendBroadcast(Intent("ACTION_MODE_SET_BUTTON_STATE_CHANGE").putExtra("ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA", 0))
        // Without the data extra the mode call is expected to get true, while the 0 sent just
        // before gives false.
        BroadcastUtil.sendBroadcast("ACTION_MODE_SET_BUTTON_STATE_CHANGE")
        // An unknown action adds no call.
        BroadcastUtil.sendBroadcast("other")
        presenter.onDetach()
        // Sent after onDetach, this broadcast is expected to reach no view.
        BroadcastUtil.sendBroadcast("action_update_listen_btn_txt")
        DriverStatusService.getInstance().setOnline(false)
        assertEquals(listOf("listen", "listen", "online", "offline", "start", "mode false", "mode true"), calls)
    }
}
