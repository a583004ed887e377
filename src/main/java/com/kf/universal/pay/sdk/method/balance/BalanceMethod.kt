/*
 * Balance payment method: it always reports itself supported and valid, and pay() finishes at once
 * by telling the callback the payment completed.
 */
package com.kf.universal.pay.sdk.method.balance

import android.content.Context

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class BalanceMethod(
        context: Context
) : PayMethod(context) {

    override fun <T> isSupported(payParam: T): Boolean {
        return true
    }

    override fun getChannelType(): Int {
        return 0
    }

    override fun getMethodCode(): Int {
        return 126
    }

    override fun <T> isParamValid(payParam: T): Boolean {
        return true
    }

    /**
     * payParam is not read; the only effect is onComplete on mCallBack, if one is set.
     */
    override fun pay(payParam: PrepayInfo?) {
        mCallBack?.onComplete()
    }
}
