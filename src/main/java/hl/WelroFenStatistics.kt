/*
 * Has the same shape as Tracker under separate event names: a show sends type and a possibly null
 * id, and a click also sends the text.
 */
package hl

import com.didichuxing.omega.sdk.Omega

/** Analytics of the detection rows that wait for a result. */
object WelroFenStatistics {
    @JvmStatic
    fun reportShow(type: Int, id: String?) {
        Omega.trackEvent("hh_state_detection_detect_sw", mapOf("type" to type, "id" to id))
    }

    @JvmStatic
    fun reportClick(type: Int, id: String?, text: String) {
        Omega.trackEvent("hh_state_detection_detect_ck", mapOf("type" to type, "id" to id, "text" to text))
    }
}
