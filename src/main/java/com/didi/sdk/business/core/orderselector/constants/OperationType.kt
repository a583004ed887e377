/*
 * Lists each user action that can trigger an order list load.
 */
package com.didi.sdk.business.core.orderselector.constants

/** The user operation behind an order list request. */
enum class OperationType {
    FIRST_IN, PULL_TO_REFRESH, AUTO_REFRESH, SORT_TYPE_CHANGED, ORDER_GRAB_FAIL, PULL_TO_LOAD_MORE
}
