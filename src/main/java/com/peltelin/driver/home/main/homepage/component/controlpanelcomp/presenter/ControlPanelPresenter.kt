/*
 * Passes app broadcasts on to the control panel view: onAttach registers the receiver for five
 * actions, and onDetach unregisters it and drops the view. getView returns null after onDetach, so
 * any code that reaches the view through it must handle null.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import com.didi.sdk.foundation.tools.BroadcastUtil

/** The home control panel's presenter: while attached, its receiver turns the app's broadcasts into view calls. */
class ControlPanelPresenter(private var view: IControlPanelView?) {

    interface IControlPanelView {
        fun handleStartCarRequest()
        fun showOffline()
        fun showOnline()
        fun updateListenButton()
        fun setShowModeChange(show: Boolean)
    }

    private val receiver = ControlPanelReceiver(this)

    fun getView(): IControlPanelView? = view

    fun onAttach() {
        BroadcastUtil.register(
            receiver, "ACTION_START_CAR_REQUEST", "action_link_state_offline", "action_link_state_online",
            "action_update_listen_btn_txt", "ACTION_MODE_SET_BUTTON_STATE_CHANGE"
        )
    }

    fun onDetach() {
        BroadcastUtil.unregister(receiver)
        view = null
    }
}
