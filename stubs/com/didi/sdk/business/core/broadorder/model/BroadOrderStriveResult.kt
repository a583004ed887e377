// Stands for the order-grab SDK's result of grabbing an order.
package com.didi.sdk.business.core.broadorder.model

class BroadOrderStriveResult(@JvmField var orderID: String? = null)
