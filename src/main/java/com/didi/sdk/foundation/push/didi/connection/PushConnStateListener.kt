/*
 * Treats code 0 as connected and any other code as a failure. The running service's notification
 * switches to state 1 or -1 accordingly, and DiPushCenter's on-start listeners are told the same
 * result.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

/** Turns each connect result of the push link into the service's notification and the on-start callbacks. */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {
    override fun onConnectionRsp(code: Int) {
        val connected = code == 0
        SpiDepsApi.logi("PushConnStateListener", "connection rsp code = $code")
        PushConnService.updateState(if (connected) 1 else -1)
        DiPushCenter.notifyOnStartListeners(connected)
    }
}
