/*
 * Holds the shared set of pay-result listeners; it is copy-on-write, so listeners may be added or
 * removed while it is iterated.
 */
package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/** The app's pay service: the listeners told each order's pay result. */
object PayServiceProviderImpl {
    fun interface PayResultListener {
        fun onPayResult(oid: String, paid: Boolean, msg: String)
    }

    @JvmStatic
    val listeners = CopyOnWriteArraySet<PayResultListener>()
}
