package com.peltelin.driver.order_serving.push

import app.push.PushMessageReceiver
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Tracker2
import dmcmessage.DmcMessage

class ServingNoLocationDmcMsgReceiver : PushMessageReceiver<ServingNoLocationMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991005)
    }

    override fun onReceived(dmcMsg: DmcMessage<ServingNoLocationMsg>) {
        Logger2.getInstance().log("ServingNoLocationDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        // Null data is still logged above but never tracked. This receiver only records an event.
        dmcMsg.data?.let { msg ->
            Tracker2.getInstance().trackEvent("hh_tech_serving_no_location_push_resp_ck",
                mapOf(
                    "oid" to msg.getOid(),
                    "order_status" to msg.getOrderStatus()
                )
            )
        }
    }
}
