/*
 * Sends exposure and click events of state-detection cards to Omega, keyed by type and id; click
 * events also carry the clicked text.
 */
package track

import com.didichuxing.omega.sdk.Omega

/** Analytics of the state-detection cards. */
object Tracker {
    @JvmStatic
    fun exposeEvent(type: Int, id: String?) {
        Omega.trackEvent("hh_state_detection_card_sw", mapOf("type" to type, "id" to id))
    }

    @JvmStatic
    fun clickEvent(type: Int, id: String?, text: String) {
        Omega.trackEvent("hh_state_detection_card_ck", mapOf("type" to type, "id" to id, "text" to text))
    }
}
