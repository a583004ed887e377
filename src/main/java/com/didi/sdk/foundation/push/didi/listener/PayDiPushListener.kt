/*
 * Subscribes to the pay push type, decodes each message with DriverMsgPayReq's Wire adapter, and
 * passes the message together with that adapter to handlePayMessage.
 */
package com.didi.sdk.foundation.push.didi.listener

import android.util.Log
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.squareup.wire.ProtoAdapter

/** Decodes the "order paid" push (DriverMsgPayReq) and hands it to [handlePayMessage]. */
abstract class PayDiPushListener : AbsPushRcvDataListener(), DiPushListener {

    /** [wire] is the decoder of the message (the served Wire runtime decodes with an adapter). */
    abstract fun handlePayMessage(wire: ProtoAdapter<DriverMsgPayReq>, msg: DriverMsgPayReq)

    override fun getPushTypes(): IntArray = intArrayOf(MsgType.kMsgTypeDriverMsgPayReq.value)

    override fun onReceive(type: Int, data: ByteArray?) {
        val msg = try {
            // Null data returns without a call, and a decode failure is logged and the message
            // dropped, so handlePayMessage only ever sees a decoded message.
            DriverMsgPayReq.ADAPTER.decode(data ?: return)
        } catch (e: Exception) {
            Log.w("PayDiPushListener", "bad pay push", e)
            return
        }
        handlePayMessage(DriverMsgPayReq.ADAPTER, msg)
    }
}
