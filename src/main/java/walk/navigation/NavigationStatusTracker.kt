/*
 * Sends one Omega analytics event per call for a walking-navigation status code, choosing the
 * event name and an optional page_id from the entrance scene string.
 */
package walk.navigation

import com.didichuxing.omega.sdk.Omega

import java.util.HashMap

object NavigationStatusTracker {
    /**
     * These codes are sent unchanged as the "status" parameter, and trackStatus does not check
     * that a value is one of them.
     */
    const val STATUS_LOCATION_FAILED = 1
    const val STATUS_OVER_DISTANCE_LIMIT = 2
    const val STATUS_REQUEST_FAILED = 3
    const val STATUS_RESULT_STRAIGHT_LINE = 4
    const val STATUS_RESULT_CURVE = 5
    const val STATUS_NO_RESULT = 6

    fun trackStatus(orderId: String?, status: Int, entranceSence: String) {
        val eventName: String
        val params: MutableMap<String, Any> = HashMap()
        // A null or blank orderId leaves the key out instead of sending an empty value.
        if (!orderId.isNullOrBlank()) {
            params["orderId"] = orderId
        }
        params["status"] = status
        // For example, "call_wait" with status 4 sends map_walk_navigation_sw with status=4 and
        // page_id=callwait, while unknown scenes send the same event without page_id.
        when (entranceSence) {
            "on_trip" -> eventName = "map_dropoff_walk_navigation_sw"
            "wait_pick" -> {
                eventName = "map_walk_navigation_sw"
                params["page_id"] = "pickwait"
            }
            "call_wait" -> {
                eventName = "map_walk_navigation_sw"
                params["page_id"] = "callwait"
            }
            "order_end" -> eventName = "map_finish_walk_navigation_sw"
            else -> eventName = "map_walk_navigation_sw"
        }
        Omega.trackEvent(eventName, params)
    }
}
