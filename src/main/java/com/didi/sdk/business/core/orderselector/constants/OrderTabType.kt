/*
 * Declares a single tab type.
 */
package com.didi.sdk.business.core.orderselector.constants

/** Order-selector tab types. */
enum class OrderTabType {
    HH_SELECTOR
}
