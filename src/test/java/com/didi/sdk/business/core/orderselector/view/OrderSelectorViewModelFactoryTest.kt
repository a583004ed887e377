/*
 * Checks how order selector tabs get their view models and fragments. The factory returns the same
 * view model for repeated calls with one ViewModelStoreOwner and a different one for another
 * owner. The by-tab maps and the fragment factory build a fresh object on each lookup or call.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantListFragment
import com.didi.sdk.business.orderselector.view.OrderSelectorFragmentsByTab
import com.didi.sdk.business.orderselector.view.OrderSelectorViewModelsByTab
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderSelectorViewModelFactoryTest {
    /**
     * Each call makes an owner with its own empty ViewModelStore, so two calls stand for two
     * unrelated screens.
     */
    private fun owner() = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    @Test
    fun viewModelIsKeptPerOwnerAndTabMapsMakeNewOnes() {
        val factory = OrderSelectorViewModelFactory()
        val owner = owner()
        val vm = factory.createViewModel(OrderTabType.HH_SELECTOR, owner)
        assertNotNull(vm)
        assertSame(vm, factory.createViewModel(OrderTabType.HH_SELECTOR, owner))
        assertNotSame(vm, factory.createViewModel(OrderTabType.HH_SELECTOR, owner()))
        // Two separate maps indexed by the same tab give two distinct view models.
        assertNotSame(OrderSelectorViewModelsByTab()[OrderTabType.HH_SELECTOR],
            OrderSelectorViewModelsByTab()[OrderTabType.HH_SELECTOR])
    }

    @Test
    fun fragmentFactoriesMakeANewFragmentPerCall() {
        val factory = OrderSelectorFragmentFactory()
        val fragment = factory.createFragment(OrderTabType.HH_SELECTOR)
        // HH_SELECTOR maps to the instant list fragment.
        assertTrue(fragment is InstantListFragment)
        assertNotSame(fragment, factory.createFragment(OrderTabType.HH_SELECTOR))
        assertNotNull(OrderSelectorFragmentsByTab()[OrderTabType.HH_SELECTOR])
        assertNotSame(OrderSelectorFragmentsByTab()[OrderTabType.HH_SELECTOR],
            OrderSelectorFragmentsByTab()[OrderTabType.HH_SELECTOR])
    }
}
