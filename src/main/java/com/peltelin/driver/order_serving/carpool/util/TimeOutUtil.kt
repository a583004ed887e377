/*
 * Runs its timer on the main looper, so the timeout error reaches the callback on the main thread.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Guards a request: unless cancelled first, after TIMEOUT_MS it reports an error to the callback
 * and from then on counts as timed out, so a late reply is ignored.
 */
class TimeOutUtil {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: NetRequestCallback<*>? = null
    @Volatile
    private var timeOut = false
    private val fire = Runnable {
        // The error is sent before timeOut is set, so isTimeOut still returns false inside that
        // callback; a reply that arrives at 12 s finds isTimeOut true.
        callback?.onReceiveError(null, BaseNetResponse().apply { errno = -1; errmsg = "timeout" })
        timeOut = true
    }

    fun setCallback(callback: NetRequestCallback<*>) {
        this.callback = callback
        handler.postDelayed(fire, TIMEOUT_MS)
    }

    fun isTimeOut(): Boolean = timeOut

    fun cancelTimer() {
        // Has no effect once the timer has fired; timeOut then stays true.
        handler.removeCallbacks(fire)
    }

    companion object {
        const val TIMEOUT_MS = 10_000L
    }
}
