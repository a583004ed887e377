/*
 * Builds and sends the order-serving HTTP requests through NetRequestManager.
 */
package com.peltelin.driver.order_serving.serving.biz

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse

/** Requests of the order in service. */
class RequestHttpBiz {
    /** The route plan of a carpool travel. */
    fun requestRoutePlan(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse>): Any? {
        // The host is read from ReqEnv on every call, so an environment change applies to the next
        // request; the call is a POST carrying travel_id, and whatever request returns is handed
        // back unchanged.
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName("dQueryRoutePlanning")
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .build()
        return NetRequestManager.getInstance().request(param, callback)
    }
}
