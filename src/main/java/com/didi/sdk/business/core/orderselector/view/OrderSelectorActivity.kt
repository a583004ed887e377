package com.didi.sdk.business.core.orderselector.view

import com.didi.sdk.business.view.BaseRawActivity

/** Base of the order-selector screens. */
abstract class OrderSelectorActivity : BaseRawActivity() {

    /** The view model behind one order-selector tab. */
    interface ViewModel
}
