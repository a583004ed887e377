/*
 * Parses an order list reply whose data holds the orders, an optional disable notice and an
 * optional online-status reply.
 */
package com.didi.sdk.business.core.orderselector.model

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse

/** The instant order list reply: the orders, or why none may be taken, or the online status. */
class InstantOrderListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * orderInfo starts as an empty OrderInfo rather than null, so it reads without a null
         * check, though its broadOrders may still be null.
         */
        var orderInfo: OrderInfo = OrderInfo()
        var disableInfo: DisableInfo? = null
        var onlineStatusResponse: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse? = null
    }

    class OrderInfo {
        var broadOrders: List<BroadOrder>? = null
    }

    class DisableInfo {
        var title: String? = null
        var content: String? = null
    }
}
