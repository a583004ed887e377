/*
 * Turns broadcast actions into calls on the view held by ControlPanelPresenter; any other action
 * is ignored. For the mode-change action, the int extra becomes a flag that is true only when it
 * equals 1, and 1 is also the default when the extra is missing.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.DriverStatusService

class ControlPanelReceiver(private val presenter: ControlPanelPresenter) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "ACTION_START_CAR_REQUEST" -> presenter.getView()!!.handleStartCarRequest()
            "action_link_state_offline" -> presenter.getView()!!.showOffline()
            "action_link_state_online" -> {
                // The listen button is refreshed on every online link event, but the online state
                // is shown only when the driver status service also reports online.
                presenter.getView()!!.updateListenButton()
                if (DriverStatusService.getInstance().isOnline()) {
                    presenter.getView()!!.showOnline()
                }
            }
            "action_update_listen_btn_txt" -> presenter.getView()!!.updateListenButton()
            "ACTION_MODE_SET_BUTTON_STATE_CHANGE" ->
                presenter.getView()!!
                    .setShowModeChange(intent.getIntExtra("ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA", 1) == 1)
        }
    }
}
