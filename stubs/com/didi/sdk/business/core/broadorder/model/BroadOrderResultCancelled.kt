// Stands for the order-grab SDK's notice that an order was cancelled.
package com.didi.sdk.business.core.broadorder.model

class BroadOrderResultCancelled(@JvmField var mOrderId: String? = null)
