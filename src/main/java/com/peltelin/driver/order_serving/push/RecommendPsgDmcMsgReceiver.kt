/*
 * Handles push messages of type 991010. When the payload's type is 1, it sends an Intent with
 * action action_recommend_psg_floating_bar_show through BroadcastUtil, with the message text as
 * the param_floating_bar_show_text extra. A missing payload or any other type is only logged.
 */
package com.peltelin.driver.order_serving.push

import android.content.Intent
import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.tools.BroadcastUtil
import app.push.PushMessageReceiver
import dmcmessage.DmcMessage

class RecommendPsgDmcMsgReceiver : PushMessageReceiver<RecommendPsgDmcMsg> {
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991010)
    }

    override fun onReceived(dmcMsg: DmcMessage<RecommendPsgDmcMsg>) {
        Logger.getInstance().log("RecommendPsgDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        val msg = dmcMsg.data ?: return
        when(msg.getType()) {
            1 -> {
                val intent = Intent("action_recommend_psg_floating_bar_show")
                intent.putExtra("param_floating_bar_show_text", msg.getText())
                BroadcastUtil.sendBroadcast(intent)
            }
        }
    }
}
