// Stands for the order-grab SDK's order cache: it tells its listeners the result of each grab.
package com.didi.sdk.business.core.broadorder.model

interface IBroadOrderCache {
    interface IOnBroadOrderResultListener {
        fun onOrderStriveSuccess(result: BroadOrderStriveResult)
        fun onOrderStriveFail(result: BroadOrderStriveResult)
        fun onOrderAssigned(result: BroadOrderStriveResult)
        fun onOrderIdReceived(oid: String)
        fun onOrderCancelled(result: BroadOrderResultCancelled)
        fun onOrderTimeout(result: BroadOrderStriveResult)
    }

    fun addOnBroadOrderResultListener(listener: IOnBroadOrderResultListener)

    fun removeOnBroadOrderResultListener(listener: IOnBroadOrderResultListener)
}
