/*
 * Runs one order grab at a time over OrderStriverApi and reports the outcome to a
 * GrabOrderCallback. grabOrder sets isStriving and keeps the request tag. Both response paths
 * clear that state through finish before calling the callback, so a callback may start the next
 * grab at once. destroy cancels any pending request by its tag and resets the same state.
 */
package orderstriver

import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import orderselector2.SecurityReportInfo

/** Grabs one order at a time and tells the callback how it went. */
class OrderStriver(private val callback: GrabOrderCallback) {

    interface GrabOrderCallback {
        fun onGrabSuccess(order: BroadOrder)
        fun onGrabFail(order: BroadOrder, errno: Int, errmsg: String?)
    }

    var isStriving: Boolean = false
        private set

    private var tag: Any? = null

    fun grabOrder(owner: LifecycleOwner, order: BroadOrder, touch: SecurityReportInfo, api: OrderStriverApi, extra: Any?) {
        // A second call while a grab is pending is dropped, and neither callback method is called
        // for it.
        if (isStriving) return
        isStriving = true
        tag = api.grab(order, touch, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                finish()
                // Only errno 0 counts as success; a null result is reported as a failure with
                // errno -1 and a null message.
                if (result?.errno == 0) callback.onGrabSuccess(order)
                else callback.onGrabFail(order, result?.errno ?: -1, result?.errmsg)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                finish()
                callback.onGrabFail(order, response?.errno ?: -1, response?.errmsg)
            }
        })
    }

    fun destroy() {
        tag?.let { NetRequestManager.getInstance().cancel(it) }
        finish()
    }

    private fun finish() {
        isStriving = false
        tag = null
    }
}
