/*
 * Forwards an order-list reply to SFCMatchOrderListViewModel together with the type given at
 * construction, and only a non-null reply with errno 0 reaches onOrderListSuccess.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 订单列表
 */
class BusinessOrderListCallback(
    val model: SFCMatchOrderListViewModel,
    val type: Int
) : NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        if (response != null && response.errno == 0) {
            // 成功
            model.onOrderListSuccess(type, response)
        } else {
            // A null reply is passed on as it is, and no path hides a loading dialog.
            model.onOrderListError(type, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.onOrderListError(type, response)
    }
}
