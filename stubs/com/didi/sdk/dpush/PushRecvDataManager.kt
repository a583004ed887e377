// Stands for the push SDK's receive manager: hands each received push message to the data
// listeners registered for its type.
package com.didi.sdk.dpush

import java.util.concurrent.CopyOnWriteArrayList

class PushRecvDataManager private constructor() {
    private val listeners = CopyOnWriteArrayList<AbsPushRcvDataListener>()

    fun registerPushRcvDataListener(listener: AbsPushRcvDataListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregisterPushRcvDataListener(listener: AbsPushRcvDataListener) {
        listeners.remove(listener)
    }

    fun getListeners(): List<AbsPushRcvDataListener> = listeners.toList()

    fun dispatch(type: Int, data: ByteArray?) {
        for (listener in listeners) {
            val types = listener.getPushTypes()
            if (types == null || type in types) listener.onReceive(type, data)
        }
    }

    companion object {
        private val instance = PushRecvDataManager()

        @JvmStatic
        fun getInstance(): PushRecvDataManager = instance
    }
}
