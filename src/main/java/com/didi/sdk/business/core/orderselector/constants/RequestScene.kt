/*
 * Three scenes: first entry, manual refresh and automatic refresh.
 */
package com.didi.sdk.business.core.orderselector.constants

/** Why an order list request is made. */
enum class RequestScene {
    FIRST_IN, REFRESH_MANUAL, REFRESH_AUTO
}
