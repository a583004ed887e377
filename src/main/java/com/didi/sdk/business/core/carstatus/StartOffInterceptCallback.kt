/*
 * Dialog callback that asks the online-state service to start off, but only when the negative
 * button is clicked; no other click is overridden here.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

class StartOffInterceptCallback : DialogServiceProvider.DialogCallbackAdapter<Any?>() {
    override fun onNegativeClick(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.getInstance().startOff()
    }
}
