/*
 * Subscribes to the HH marketing push type and parses each message into a JSONObject. Null data
 * and bytes that do not parse both reach onMessage as null, so implementations must accept null.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import org.json.JSONObject

/** Hands each HH marketing push (a JSON object) to [onMessage]; bytes that are no JSON object give null. */
abstract class HhMarketingMsgDiPushListener : AbsPushRcvDataListener(), DiPushListener {

    abstract fun onMessage(data: JSONObject?)

    override fun getPushTypes(): IntArray = intArrayOf(MsgType.kMsgTypeHhMarketingMsg.value)

    override fun onReceive(type: Int, data: ByteArray?) {
        onMessage(data?.let { runCatching { JSONObject(String(it)) }.getOrNull() })
    }
}
