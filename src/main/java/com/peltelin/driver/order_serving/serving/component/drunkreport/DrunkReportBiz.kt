/*
 * Sends the two drunk-passenger requests through NetRequestManager. Both are built from one shared
 * POST template and keyed by oid, and each returns whatever request returns.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger requests. */
object DrunkReportBiz {
    /**
     * Sends oid, question_id and answer_type to dDrunkReport; the callback receives a
     * DrunkReportResult.
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>): Any? =
        NetRequestManager.getInstance().request(
            param("dDrunkReport").addParam("oid", orderId).addParam("question_id", questionId)
                .addParam("answer_type", answerType).build(), callback
        )

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>): Any? =
        NetRequestManager.getInstance().request(param("dGetDrunkReportInfo").addParam("oid", orderId).build(), callback)

    /**
     * Returns an unbuilt Builder, so each caller adds its own params before build(); the host is
     * read from ReqEnv on every call.
     */
    private fun param(api: String) = NetParam.Builder()
        .host(ReqEnv.getInstance().getHost())
        .apiName(api)
        .requestType(NetRequestType.POST)
        .threadType(ThreadType.MAIN)
}
