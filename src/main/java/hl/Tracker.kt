/*
 * Reports exposure and click of a state-detection item to the analytics SDK. Both send type and
 * id, id may be null, and a click also sends the text.
 */
package hl

import com.didichuxing.omega.sdk.Omega

/** Analytics of the state-detection items. */
object Tracker {
    @JvmStatic
    fun exposure(type: Int, id: String?) {
        Omega.trackEvent("hh_state_detection_item_sw", mapOf("type" to type, "id" to id))
    }

    @JvmStatic
    fun click(type: Int, id: String?, text: String) {
        Omega.trackEvent("hh_state_detection_item_ck", mapOf("type" to type, "id" to id, "text" to text))
    }
}
