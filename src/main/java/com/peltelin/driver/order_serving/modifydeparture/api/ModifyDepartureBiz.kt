/*
 * Sends the update-departure request: one POST to the dUpdateDeparture API on the host from
 * ReqEnv, carrying the update id and order id, with the parsed ModifyDepartureResultModel going to
 * the caller's callback.
 */
package com.peltelin.driver.order_serving.modifydeparture.api

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel

class ModifyDepartureBiz {

    /**
     * 更新出发点
     */
    fun updateDeparture(
        updateId: String?,
        oid: String?,
        callback: NetRequestCallback<ModifyDepartureResultModel>?
    ): Any? {
        val netParam = NetParam.Builder().host(ReqEnv.getInstance().getHost())
            .apiName("dUpdateDeparture")
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("update_id", updateId)
            .addParam("oid", oid)
            .build()
        // Returns whatever NetRequestManager.request returns, unchanged; neither the ids nor the
        // callback are checked for null here.
        return NetRequestManager.getInstance().request(netParam, callback)
    }
}
