/*
 * Lets the order service read an order's car type and trip type as integers.
 */
package com.didi.sdk.business.api

/** The order service's view of app objects. */
interface OrderServiceProvider {
    /** An order as the order service sees it. */
    interface Order {
        fun getCarType(): Int

        fun getTripType(): Int
    }
}
