/*
 * Finds the view model for an order tab: a lazily built map gives a creator per tab type, which
 * asks the caller's ViewModelStoreOwner for it, and unmapped tab types yield null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {

    interface ViewModelCreator {
        //找到跟此Fragment对应的ViewModel
        fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModel?
    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : ViewModelCreator {
                override fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                    // Going through the provider means repeated calls with one owner return the
                    // instance already stored there, not a new one.
                    val provider = ViewModelProvider(owner)
                    return provider.get(InstantOrderListViewModel::class.java)
                }
            },
        )
    }

    public fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
        return factories[tabType]?.create(owner)
    }

}
