/*
 * Sends show and click events of state-detection rows through BusinessTracker with type and id,
 * and click events add the text. Its event names differ from the card events in track.Tracker.
 */
package tracking

import com.didi.sdk.business.api.BusinessTracker

/** Show and click events of the state-detection rows. */
object Tracker {
    @JvmStatic
    fun trackShow(type: Int, id: String?) {
        BusinessTracker.getInstance().trackEvent("hh_state_detection_item_sw", mapOf("type" to type, "id" to id))
    }

    @JvmStatic
    fun trackClick(type: Int, id: String?, text: String) {
        BusinessTracker.getInstance().trackEvent("hh_state_detection_item_ck", mapOf("type" to type, "id" to id, "text" to text))
    }
}
