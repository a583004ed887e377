/*
 * Callback that receives the UnionPay SDK's result string when the payment ends.
 */
package com.kf.universal.pay.sdk.method.unionpay

/** The UnionPay result string: "success", "cancel" or another. */
interface IUPPayCallBack {
    fun onResult(s: String?)
}
