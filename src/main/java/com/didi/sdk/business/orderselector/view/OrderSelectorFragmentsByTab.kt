/*
 * Supplies the order-selector tab page for each tab type as a function object, so every invoke
 * hands the caller a fresh map.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

internal object OrderSelectorFragmentsByTab :
    () -> Map<OrderTabType, OrderSelectorFragment> {
    /**
     * Each call builds a new fragment; other tab types map to null.
     */
    override fun invoke(): Map<OrderTabType, OrderSelectorFragment> {
        return mapOf(
            OrderTabType.HH_SELECTOR to OrderSelectorFragment(),
        )
    }
}
