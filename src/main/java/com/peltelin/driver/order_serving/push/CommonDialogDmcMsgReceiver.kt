/*
 * Handles push messages of type 991008 and may show an intercept for the current order. onReceived
 * runs its checks in a fixed order: payload present, OrderCache holds a current order, then
 * content names that order. Any failed check ends handling silently. For code 1, the order must
 * also be interceptable, and the JSON is parsed by parseInterceptModel before being passed to
 * ArrivedInterceptUtil.showIntercept.
 */
package com.peltelin.driver.order_serving.push

import app.push.PushMessageReceiver
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import dmcmessage.DmcMessage

class CommonDialogDmcMsgReceiver : PushMessageReceiver<CommonDialogDmcResultMsg> {
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991008)
    }

    override fun onReceived(dmcMsg: DmcMessage<CommonDialogDmcResultMsg>) {
        Logger.getInstance().log("CommonDialogDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        // 数据校验
        val msg = dmcMsg.data ?: return
        // 订单校验
        val orderInfo = OrderCache.getInstance().getCurrentOrder() ?: return
        // 订单号校验
        if (TextUtil.isEmpty(msg.getContent()) || !msg.getContent().contains(orderInfo.mOrderId)) return
        // Only code 1 is acted on; any other code does nothing.
        when(msg.getCode()) {
            1 -> {
                if (!orderInfo.isInterceptable()) return
                // Empty or malformed JSON yields null, so no intercept is shown.
                val interceptModel = parseInterceptModel(msg.getJson()) ?: return
                ArrivedInterceptUtil.showIntercept(interceptModel)
            }
        }
    }

    private fun parseInterceptModel(json: String?) : InterceptModel? {
        if (TextUtil.isEmpty(json)) return null
        return runCatching {
            Gson().fromJson(json, InterceptModel::class.java)
        }.getOrNull()
    }
}
