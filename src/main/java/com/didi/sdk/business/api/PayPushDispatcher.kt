/*
 * Fans each pay push out to every listener in one process-wide set; callers add and remove
 * listeners, and dispatch hands the same message to each.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import java.util.concurrent.CopyOnWriteArraySet

/** Hands each "order paid" push to the registered pay-push listeners. */
class PayPushDispatcher private constructor() {
    fun interface Listener {
        fun onPayPush(msg: DriverMsgPayReq)
    }

    /**
     * A copy-on-write set keeps a listener added twice only once, and dispatch iterates a
     * snapshot, so listeners may remove themselves mid-dispatch.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun dispatch(msg: DriverMsgPayReq) {
        listeners.forEach { it.onPayPush(msg) }
    }

    companion object {
        private val instance = PayPushDispatcher()

        @JvmStatic
        fun getInstance(): PayPushDispatcher = instance
    }
}
