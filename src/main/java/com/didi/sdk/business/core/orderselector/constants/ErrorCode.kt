/*
 * Maps each name to its integer errno through the code property.
 */
package com.didi.sdk.business.core.orderselector.constants

/** errno values of the order list reply. */
enum class ErrorCode(val code: Int) {
    SUCCESS(0), DISALLOW(1)
}
