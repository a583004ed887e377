/*
 * Receives each outcome of one order list request; every call carries the request's
 * OrderSelectorParams so a listener can match it to its request, and T is the type of the
 * delivered list.
 */
package com.didi.sdk.business.core.orderselector.view

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import orderselector2.OrderSelectorParams

/** Told each stage and result of an order list request. */
interface OrderListCallback<T> {
    fun onCancel(params: OrderSelectorParams)
    fun onNetError(params: OrderSelectorParams)
    fun onStart(params: OrderSelectorParams)
    fun onOrderList(params: OrderSelectorParams, data: T)
    fun onNoData(params: OrderSelectorParams)
    fun onDisableInfo(params: OrderSelectorParams, disableInfo: InstantOrderListResponse.DisableInfo)
    fun onOnlineStatus(params: OrderSelectorParams, response: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse)
}
