/*
 * Sends carpool-home POST requests to the environment's host: each public call names an API and
 * one string parameter, and post builds the request and returns whatever NetRequestManager.request
 * returns.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/** Server calls of the carpool home page. */
object SFCHomeBiz {

    fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>): Any? =
        post("dCheckStriveOrder", "oid", oid, callback)

    fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>): Any? =
        post("dCheckTravelStatus", "travel_id", travelId, callback)

    /**
     * Shared builder for single-parameter POSTs; T is the reply type the callback gets, e.g.
     * checkTravelStatus posts travel_id and receives a CheckTravelStatusResponse.
     */
    private fun <T> post(apiName: String, key: String, value: String, callback: NetRequestCallback<T>): Any? {
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName(apiName)
            .requestType(NetRequestType.POST)
            .addParam(key, value)
            .build()
        return NetRequestManager.getInstance().request(param, callback)
    }
}
