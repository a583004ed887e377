/*
 * Both data and its list may be null, so readers check each one before iterating the stops.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of the carpool route plan request. */
class QueryRoutePlanningResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var list: List<NRoutePlanData>? = null
    }
}
