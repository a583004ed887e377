/*
 * Mutable route-plan item whose oid stays null until it is set.
 */
package com.peltelin.driver.order_serving.carpool.model

/** One stop of a carpool route plan: the order it belongs to. */
class NRoutePlanData {
    var oid: String? = null
}
