/*
 * Supplies order-selector view models by tab type; each invoke builds the map anew, so two calls
 * never share a view model instance.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

internal object OrderSelectorViewModelsByTab :
    () -> Map<OrderTabType, OrderSelectorViewModel> {
    /**
     * Each call creates a new view model, keyed only by HH_SELECTOR.
     */
    override fun invoke(): Map<OrderTabType, OrderSelectorViewModel> {
        return mapOf(
            OrderTabType.HH_SELECTOR to OrderSelectorViewModel(),
        )
    }
}
