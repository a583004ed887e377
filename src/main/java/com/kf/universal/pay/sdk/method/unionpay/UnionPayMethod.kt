/*
 * UnionPay method that pays by starting UnionPayTransparentActivity with the order info, then
 * waits for its result string. pay() registers upCallback on the activity's shared callbackHolder
 * first, so the result can reach this instance.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class UnionPayMethod<T : PrepayInfo?>(context: Context) : PayMethod(context) {

    override fun <T> isSupported(payParam: T): Boolean {
        return true
    }

    override fun getChannelType(): Int {
        return 0
    }

    override fun getMethodCode(): Int {
        return 209
    }


    override fun pay(payParam: PrepayInfo) {
        UnionPayTransparentActivity.callbackHolder.registerCallback(upCallback)
        // orderInfo is null when unionPayParams is absent, and it is still put in the extra.
        val orderInfo = payParam.unionPayParams?.getOrderInfo()
        val unionPayIntent = Intent(mContext, UnionPayTransparentActivity::class.java)
        unionPayIntent.putExtra("orderInfo", orderInfo)
        mContext.startActivity(unionPayIntent)
    }

    override fun <T> isParamValid(payParam: T): Boolean {
        return true
    }

    /**
     * Maps the result: "success" completes, "cancel" gives error code 1, and anything else, null
     * included, gives code 5, each with an empty message.
     */
    private val upCallback: IUPPayCallBack = object : IUPPayCallBack {
        override fun onResult(s: String?) {
            when (s) {
                "success" -> {
                    mCallBack?.onComplete()
                }
                "cancel" -> {
                    mCallBack?.onError(1, "")
                }
                else -> {
                    mCallBack?.onError(5, "")
                }
            }
        }
    }
}
