/*
 * Forwards an order-list reply to SFCMatchOrderListViewModel with the type given at construction.
 * A reply with errno 0 goes to onOrderListSuccess, while a failed or null reply, or a network
 * error, goes to onOrderListError. No path touches the loading dialog.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 订单列表
 */
class SfcOrderListCallback(val model: SFCMatchOrderListViewModel, val type: Int) : NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        if (response != null && response.errno == 0) {
            // 成功
            model.onOrderListSuccess(type, response)
        } else {
            model.onOrderListError(type, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.onOrderListError(type, response)
    }
}
