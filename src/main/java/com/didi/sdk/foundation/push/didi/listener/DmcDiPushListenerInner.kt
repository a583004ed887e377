/*
 * Subscribes to one DMC push type and routes each message by its msg_type. Every receiver whose
 * target types include that msg_type gets a DmcMessage, with the data parsed by Gson into the
 * receiver's type argument. Receivers sit in a copy-on-write set, so they may be added or removed
 * during delivery.
 */
package com.didi.sdk.foundation.push.didi.listener

import android.util.Log
import app.push.PushMessageReceiver
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.google.gson.Gson
import dmcmessage.DmcMessage
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

/**
 * Hands each DMC message (JSON {"msg_type": n, "data": {...}}) to the added receivers that target
 * its msg_type, with the data parsed (Gson) into the receiver's message class.
 */
open class DmcDiPushListenerInner(private val pushType: Int = MsgType.kMsgTypeDmcPush.value) :
    AbsPushRcvDataListener() {
    private val receivers = CopyOnWriteArraySet<PushMessageReceiver<*>>()

    fun addPushListener(receiver: PushMessageReceiver<*>) {
        receivers.add(receiver)
    }

    fun removePushListener(receiver: PushMessageReceiver<*>) {
        receivers.remove(receiver)
    }

    override fun getPushTypes(): IntArray = intArrayOf(pushType)

    override fun onReceive(type: Int, data: ByteArray?) {
        val json = try {
            // Null data is dropped silently; bytes that are not a JSON object are logged and
            // dropped.
            JSONObject(String(data ?: return))
        } catch (e: Exception) {
            Log.w(TAG, "bad DMC message", e)
            return
        }
        // A missing msg_type becomes -1, and a missing data field gives a null body, delivered as
        // a null payload. For example, {"msg_type": 5, "data": {"a": 1}} reaches the receivers
        // targeting 5 with the body {"a":1}.
        val msgType = json.optInt("msg_type", -1)
        val body = json.opt("data")?.toString()
        for (receiver in receivers) {
            if (msgType in receiver.getTargetMsgTypes()) {
                @Suppress("UNCHECKED_CAST")
                deliver(receiver as PushMessageReceiver<Any?>, msgType, body)
            }
        }
    }

    private fun deliver(receiver: PushMessageReceiver<Any?>, msgType: Int, body: String?) {
        // Each receiver fails on its own: a parse or handler error is logged, and the remaining
        // receivers still get the message.
        try {
            val parsed: Any? = body?.let { Gson().fromJson<Any?>(it, dataType(receiver)) }
            receiver.onReceived(DmcMessage(msgType, parsed))
        } catch (t: Throwable) {
            Log.w(TAG, "DMC receiver ${receiver.javaClass.name} failed", t)
        }
    }

    /** The T of the receiver's PushMessageReceiver<T>; String when it cannot be told. */
    private fun dataType(receiver: Any): Type {
        // Looks only at interfaces a class implements directly whose raw type is exactly
        // PushMessageReceiver, walking up the superclasses.
        var cls: Class<*>? = receiver.javaClass
        while (cls != null) {
            cls.genericInterfaces.filterIsInstance<ParameterizedType>()
                .firstOrNull { it.rawType == PushMessageReceiver::class.java }
                ?.let { return it.actualTypeArguments[0] }
            cls = cls.superclass
        }
        return String::class.java
    }

    private companion object {
        const val TAG = "DmcDiPushListener"
    }
}
