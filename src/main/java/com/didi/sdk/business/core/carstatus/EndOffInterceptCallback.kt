/*
 * Handles the buttons of an end-off intercept dialog. The negative button may carry on ending the
 * shift through the online-state service, and both buttons clear the dialog's showing flag.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

class EndOffInterceptCallback(val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) : DialogServiceProvider.DialogCallbackAdapter<Any?>() {

    override fun onNegativeClick(dialogOrderId: String?, response: Any?, key: String?) {
        if (interceptData.type == 1) { // type 为 1 时继续执行下班
            OnlineStateBusinessService.getInstance()
                .endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }
        // The flag is cleared for every intercept type, after any endOff call has been made.
        EndOffInterveneDialog.setShowing(false)
    }

    override fun onPositiveClick(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.setShowing(false)
    }
}
