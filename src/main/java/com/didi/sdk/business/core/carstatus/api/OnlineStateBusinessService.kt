/*
 * Asks the server to switch the driver online or offline and mirrors a successful answer into
 * CarStatusManager, then broadcasts the matching action. startOff and endOff both go through
 * setOnlineStatus; the started-off flag changes only after errno 0 comes back, so isOnline
 * reflects the last confirmed state. handleOfflineState takes the driver offline locally, with no
 * request, when a publish-travel reply asks for it.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.CarStatusManager
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.tools.BroadcastUtil

/** Starts and ends taking orders through the server, and keeps the car status in step. */
class OnlineStateBusinessService private constructor() {

    fun isOnline(): Boolean = CarStatusManager.getInstance().isStartOff()

    fun startOff() {
        setOnlineStatus(true)
    }

    fun endOff(params: OnlineStateBusinessServiceProvider.EndOffParams) {
        setOnlineStatus(false)
    }

    /** Takes the driver offline when the server says so; true when it did. */
    fun handleOfflineState(data: SFCPublishTravelResponse.Data?): Boolean {
        // Only needOffline equal to 1 counts; null data or any other value returns false and
        // changes nothing.
        if (data?.needOffline != 1) return false
        // Unlike a confirmed request, this path also sets status and source, not just the
        // started-off flag.
        CarStatusManager.getInstance().updateCarStatus(false, 3, 99, true, false, false, null)
        BroadcastUtil.sendBroadcast(ACTION_CAR_STATUS_OFF)
        return true
    }

    private fun setOnlineStatus(online: Boolean) {
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName("dSetOnlineStatus")
            .requestType(NetRequestType.POST)
            .addParam("status", if (online) 1 else 0)
            .build()
        NetRequestManager.getInstance().request(param,
            object : NetRequestCallback<OnlineStateBusinessServiceProvider.SetOnlineStatusResponse> {
                override fun onReceiveResponse(id: String?, result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?) {
                    // A null result or any nonzero errno takes the else branch and shows errmsg,
                    // which ToastHelper skips when null or empty.
                    if (result?.errno == 0) {
                        CarStatusManager.getInstance().updateStartOff(online)
                        // Going offline by request broadcasts the same action as
                        // handleOfflineState, so one receiver covers both paths.
                        BroadcastUtil.sendBroadcast(if (online) ACTION_START_OFF_SUCCESS else ACTION_CAR_STATUS_OFF)
                    } else {
                        ToastHelper.getInstance().showToast(result?.errmsg)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    ToastHelper.getInstance().showToast(response?.errmsg)
                }
            })
    }

    companion object {
        const val ACTION_START_OFF_SUCCESS = "action_start_off_success"
        const val ACTION_CAR_STATUS_OFF = "action_car_status_off"

        /**
         * Also a JvmField, so Java can read it directly as well as through getInstance.
         */
        @JvmField val instance = OnlineStateBusinessService()

        @JvmStatic fun getInstance(): OnlineStateBusinessService = instance
    }
}
