package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment

/** An order-selector tab page. */
open class OrderSelectorFragment : Fragment()
