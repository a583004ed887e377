// Stands for the push SDK's long-link manager. No push server is reached: connect() marks the link
// up and tells the listeners code 0, sent messages are kept in memory (sentMessages) with a session
// id each, and receive() hands a message to the receive manager as if it came from the server.
package com.didi.sdk.tpush.contrl

import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.tpush.IConnectionRspListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class TPushManager private constructor() {
    class SentMessage(val type: Int, val data: ByteArray?)

    private val listeners = CopyOnWriteArrayList<IConnectionRspListener>()
    private val session = AtomicLong()
    val sentMessages = CopyOnWriteArrayList<SentMessage>()

    @Volatile
    var isConnected: Boolean = false
        private set

    fun registerTConnectionRspListener(listener: IConnectionRspListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregisterTConnectionRspListener(listener: IConnectionRspListener) {
        listeners.remove(listener)
    }

    fun connect() {
        isConnected = true
        listeners.forEach { it.onConnectionRsp(0) }
    }

    fun disconnect() {
        if (!isConnected) return
        isConnected = false
        listeners.forEach { it.onConnectionRsp(-1) }
    }

    /** Sends [data] as a message of [type]; writes the 8-byte session id (big-endian) into [seqId]. Returns 0. */
    fun sendMessage(type: Int, data: ByteArray?, seqId: ByteArray?): Int {
        sentMessages.add(SentMessage(type, data))
        val id = session.incrementAndGet()
        if (seqId != null) for (i in 0 until minOf(8, seqId.size)) seqId[i] = (id ushr (8 * (7 - i))).toByte()
        return 0
    }

    fun receive(type: Int, data: ByteArray?) {
        PushRecvDataManager.getInstance().dispatch(type, data)
    }

    companion object {
        private val instance = TPushManager()

        @JvmStatic
        fun getInstance(): TPushManager = instance
    }
}
