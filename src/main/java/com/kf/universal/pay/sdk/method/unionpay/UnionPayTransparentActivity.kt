/*
 * Starts the UnionPay payment on create and, when the result arrives, passes it to the shared
 * callbackHolder and closes itself; callers register a callback before starting it.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle
import com.unionpay.UPPayAssistEx

/** A see-through screen that runs the UnionPay payment of the "orderInfo" extra and reports its result. */
class UnionPayTransparentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UPPayAssistEx.startPay(this, intent.getStringExtra("orderInfo")) { result ->
            callbackHolder.dispatch(result)
            finish()
        }
    }

    class CallbackHolder {
        private var callback: IUPPayCallBack? = null

        fun registerCallback(callback: IUPPayCallBack) {
            this.callback = callback
        }

        fun dispatch(result: String?) {
            val cb = callback
            // The callback is cleared before it is called, so each registration receives at most
            // one result; a result that arrives with no callback registered is dropped.
            callback = null
            cb?.onResult(result)
        }
    }

    companion object {
        @JvmField
        val callbackHolder = CallbackHolder()
    }
}
