/*
 * Reports the event hh_receive_msg_sw when a driver receives a dispatch message, pairing the
 * incoming dispatch's id, status and filter flag with the current dispatch's id and status.
 */
package dispatch

import com.didi.sdk.business.api.BusinessTracker
import com.didi.sdk.tools.utils.TextUtil

object DispatchReporter {
    /**
     * 司机收到派单召唤情况的打点
     */
    fun report(
        dispatchId: String?, dispatchStatus: Int?, isFilter: Int,
        currentDispatchId: String?, currentDispatchStatus: Int?
    ) {
        val params = HashMap<String, Any?>()

        params["dispatch_id"] = dispatchId
        params["dispatch_status"] = dispatchStatus
        params["is_filter"] = isFilter

        // The current-dispatch keys are left out entirely when the id is empty or the status is
        // null, while the incoming keys are always present, even with null values.
        if (!(TextUtil.isEmpty(currentDispatchId))) {
            params["current_dispatch_id"] = currentDispatchId
        }

        if (currentDispatchStatus != null) {
            params["current_dispatch_status"] = currentDispatchStatus.toInt()
        }

        BusinessTracker.getInstance().trackEvent("hh_receive_msg_sw", params)
    }
}
