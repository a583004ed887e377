/*
 * Month-pay method that parses the order's month-pay JSON, builds HebePayKfParams with fixed
 * tracking and channel values, and hands the payment to HebeTask on the current Activity. Results
 * come back through IHebeCallBack. Success completes mCallBack. Failure posts onPayFailure to the
 * main thread and shows the first message. Every outcome is also passed to handleThirdPayResult. A
 * parse error skips the external call and reports failure through the same main-thread helper.
 */
package com.kf.universal.pay.sdk.method.finmonthpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.didi.sdk.util.ToastHelper
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.model.ThirdPayResult
import com.xiaojukeji.finance.hebe.HebePayKfParams
import com.xiaojukeji.finance.hebe.HebeTask
import com.xiaojukeji.finance.hebe.IHebeCallBack

import org.json.JSONException
import org.json.JSONObject

class MonthPayMethod(
        private val context: Context
) : PayMethod(context) {

    override fun <T> isSupported(payParam: T): Boolean {
        return true
    }

    override fun getChannelType(): Int {
        return 0
    }

    override fun pay(payParam: PrepayInfo) {
        var orderId = ""
        var bizInfo = ""
        var amount = 0L
        var contractInfo = ""
        try {
            // On missing or malformed JSON the payment stops here and the callback hears a
            // failure. Missing keys give empty strings and an amount of 0.
            val jsonObject = JSONObject((payParam.monthPayParams?.getJsonString() ?: ""))
            orderId = jsonObject.optString("orderId")
            bizInfo = jsonObject.optString("bizInfo")
            amount = jsonObject.optLong("actualAmount")
            contractInfo = jsonObject.optString("contractInfo")
        } catch (e: JSONException) {
            e.printStackTrace()
            notifyCallbackOnMain()
            return
        }

        // appId is null when getExtraParams() returns null; it goes to the builder as is.
        val appId = getExtraParams()?.appId
        val requestParams = HebePayKfParams.Builder(appId, orderId, bizInfo, amount).apply {
            setUtmSource("pigApp")
            setUtmMedium("telvoZo")
            setUtmCampaign("checkstand")
            setUtmContent("addNewCard")
            setChannelId("6019602029272969")
            setContractInfo(contractInfo)
        }.build()
        // The context is cast to Activity, so this method needs an Activity context; all later
        // results arrive through this PayCallBack object.
        HebeTask.getInstance().startPay(context as Activity, requestParams, object : IHebeCallBack.PayCallBack {
            /**
             * 支付成功回调
             */
            override fun onSuccess() {
                // onComplete runs before the result is handed to handleThirdPayResult.
                mCallBack?.onComplete()
                handleThirdPayResult(ThirdPayResult.PAY_SUCCESS)
            }

            /**
             * 取消回调
             */
            override fun onCancel() {
                // Cancel tells mCallBack nothing; only handleThirdPayResult hears of it.
                handleThirdPayResult(ThirdPayResult.PAY_CANCEL)
            }

            /**
             * 支付失败回调
             *
             * @param msg 失败的提示信息
             */
            override fun onFailure(vararg msg: String?) {
                // onPayFailure is posted to the main looper, so it runs on the main thread, not on
                // the thread that delivered onFailure.
                notifyCallbackOnMain()
                handleThirdPayResult(ThirdPayResult.PAY_FAIL)
                // msg is a vararg and may be empty; only the first message is shown, even when it
                // is null.
                if (msg.isNotEmpty()) {
                    ToastHelper.showToast(context, msg[0])
                }
            }
        })
    }

    /**
     * Both callers use this helper: the parse error path and onFailure. In each case onPayFailure
     * is delivered on the main thread.
     */
    private fun notifyCallbackOnMain() {
        Handler(Looper.getMainLooper()).post {
            mCallBack?.onPayFailure()
        }
    }

    override fun <T> isParamValid(payParam: T): Boolean {
        return true
    }

    override fun getMethodCode(): Int {
        return 308
    }
}
