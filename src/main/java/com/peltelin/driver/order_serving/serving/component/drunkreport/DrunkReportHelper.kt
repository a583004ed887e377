/*
 * Sends a report answer for an order, or fetches report info for an order, through DrunkReportBiz,
 * and turns each network reply into a simple success or failure callback. All entry points sit in
 * the companion object, and the private constructor leaves no instances.
 * TripInfoPageReportCallback adds a fixed broadcast on success, while its subclasses decide what
 * failure does.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import hybrid.HybridExport

class DrunkReportHelper private constructor() {
    interface ReportCallback {
        fun onSuccess(info: DrunkReportResult.Data)
        fun onFailure()
    }

    interface RequestReportInfoCallback {
        fun onFailure()
        fun onSuccess(info: DrunkReportInfo.Data)
    }

    /**
     * Subclasses only have to supply onFailure; an override of onSuccess that skips super sends no
     * ACTION_TRIP_DRUNK_REPORT_SUCCEED broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onSuccess(info: DrunkReportResult.Data) {
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }

        // subclasses implement onFailure
    }

    companion object {
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED: String = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 服务期，上报酒驾信息。
         */
        @HybridExport
        @JvmStatic
        fun reportTripInfoPage(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // answerType is non-null here, but the shared report path still checks it for
            // emptiness.
            DrunkReportHelper.report(orderId, questionId, answerType, callback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // A blank value in any of the three ids fails at once, before any request is made; for
            // example, questionId "" calls onFailure straight away.
            if (TextUtil.isEmpty(orderId) || TextUtil.isEmpty(questionId) || TextUtil.isEmpty(answerType)) {
                Logger.getLogger().info("", "report cancel")
                callback.onFailure()
                return
            }

            DrunkReportBiz.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(id: String?, response: DrunkReportResult?) {
                    // Success needs all three: a response, errno exactly 0, and non-null data. A
                    // reply with errno 0 but null data still ends in onFailure.
                    if (response != null && 0 == response.errno && null != response.data) {
                        callback.onSuccess(response.data)
                    } else {
                        callback.onFailure()
                    }
                }

                // Transport errors reach the caller as the same bare onFailure, with no id or
                // error details passed on.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFailure()
                }
            })
        }

        const val REPORT_LOADING_TIMEOUT: Long = 6000

        /**
         * 等待乘客上车页面拉取数据用
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            // Unlike report, this path does not check orderId first, so an empty id still goes out
            // as a request and relies on the server's reply.
            DrunkReportBiz.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, response: DrunkReportInfo?) {
                    if (response != null && 0 == response.errno && null != response.data) {
                        callback.onSuccess(response.data)
                    } else {
                        callback.onFailure()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFailure()
                }
            })
        }
    }
}
