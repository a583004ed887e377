// Stands for the order-grab SDK's service: its cache keeps the result listeners, and the SDK side
// (here: a test) reports results through dispatch().
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.core.broadorder.model.IBroadOrderCache
import java.util.concurrent.CopyOnWriteArrayList

class BroadOrderBusinessService private constructor() {

    class BroadOrderCache : IBroadOrderCache {
        private val listeners = CopyOnWriteArrayList<IBroadOrderCache.IOnBroadOrderResultListener>()

        override fun addOnBroadOrderResultListener(listener: IBroadOrderCache.IOnBroadOrderResultListener) {
            listeners.addIfAbsent(listener)
        }

        override fun removeOnBroadOrderResultListener(listener: IBroadOrderCache.IOnBroadOrderResultListener) {
            listeners.remove(listener)
        }

        fun dispatch(block: (IBroadOrderCache.IOnBroadOrderResultListener) -> Unit) {
            listeners.forEach(block)
        }
    }

    val broadOrderCache = BroadOrderCache()

    companion object {
        private val instance = BroadOrderBusinessService()

        @JvmStatic
        fun getInstance(): BroadOrderBusinessService = instance
    }
}
