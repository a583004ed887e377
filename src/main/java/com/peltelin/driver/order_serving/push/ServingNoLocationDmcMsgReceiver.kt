/*
 * Handles push messages of type 991005 only for tracking. Each message is logged, and when it has
 * a payload, a hh_tech_serving_no_location_push_resp_ck event is recorded with the message's oid
 * and order status.
 */
package com.peltelin.driver.order_serving.push

import app.push.PushMessageReceiver
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.BusinessTracker
import dmcmessage.DmcMessage

class ServingNoLocationDmcMsgReceiver : PushMessageReceiver<ServingNoLocationMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991005)
    }

    override fun onReceived(dmcMsg: DmcMessage<ServingNoLocationMsg>) {
        Logger.getInstance().log("ServingNoLocationDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        // A null payload skips tracking, so only the log line above records that message.
        dmcMsg.data?.let { msg ->
            BusinessTracker.getInstance().trackEvent("hh_tech_serving_no_location_push_resp_ck",
                mapOf(
                    "oid" to msg.getOid(),
                    "order_status" to msg.getOrderStatus()
                )
            )
        }
    }
}
