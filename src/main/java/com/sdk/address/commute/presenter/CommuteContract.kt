/*
 * Contract of the commute block. The presenter loads commute info and changes the home time, the
 * work time and the trip tips, and the view shows them along with its loading state.
 */
package com.sdk.address.commute.presenter

/** The commute settings block: its view and its presenter. */
interface CommuteContract {
    interface CommuteView {
        fun setHomeTime(time: String)
        fun setWorkTime(time: String)
        fun setTripMessageTips(isOpen: Boolean)
        fun setLoadResult(success: Boolean)
        fun isViewFinished(): Boolean
        fun showLoading(cancelable: Boolean)
        fun hideLoading()
    }

    interface Presenter {
        fun updateHomeTime(oldTime: String, newTime: String?)
        fun updateWorkTime(oldTime: String, newTime: String?)
        fun updateTripMessageTips(isSwitchOn: Boolean)
        fun getCommuteInfo()
    }
}
