package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModel

/** The view model of an order-selector tab page. */
open class OrderSelectorViewModel : ViewModel()
