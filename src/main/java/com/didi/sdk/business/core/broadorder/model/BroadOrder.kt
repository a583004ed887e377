/*
 * Holds an order id, null until set, and a pull type that defaults to zero.
 */
package com.didi.sdk.business.core.broadorder.model

/** A broadcast order; mPullType tells how it reached the driver. */
class BroadOrder {
    var oid: String? = null
    var mPullType: Int = 0
}
