/*
 * Maps order tab types to creators that build that tab's fragment; the map is filled lazily on
 * first lookup, and createFragment returns null for any tab type lacking an entry.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantListFragment

class OrderSelectorFragmentFactory {

    interface FragmentCreator {
        fun create(): Fragment
    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : FragmentCreator {
                // Makes a new fragment on every call.
                override fun create(): InstantListFragment {
                    return InstantListFragment()
                }
            },
        )
    }

    public fun createFragment(tabType: OrderTabType): InstantListFragment? {
        return factories[tabType]?.create()
    }

}
