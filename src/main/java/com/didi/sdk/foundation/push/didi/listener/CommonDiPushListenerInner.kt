/*
 * Subscribes to one push type, the KF common push by default, and passes the type and raw bytes
 * unchanged to each receiver.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import java.util.concurrent.CopyOnWriteArraySet
import pushapi.CommonPushReceiver

/** Hands each common push message of its type to every added CommonPushReceiver. */
open class CommonDiPushListenerInner(private val pushType: Int = MsgType.kMsgTypeCommonPush.value) :
    AbsPushRcvDataListener() {
    /**
     * Copy-on-write, so receivers may be added or removed during delivery; adding the same
     * receiver twice keeps a single entry.
     */
    private val receivers = CopyOnWriteArraySet<CommonPushReceiver>()

    fun addPushListener(receiver: CommonPushReceiver) {
        receivers.add(receiver)
    }

    fun removePushListener(receiver: CommonPushReceiver) {
        receivers.remove(receiver)
    }

    override fun getPushTypes(): IntArray = intArrayOf(pushType)

    override fun onReceive(type: Int, data: ByteArray?) {
        receivers.forEach { it.onReceive(type, data) }
    }
}
