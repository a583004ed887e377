/*
 * Builds one POST call to the "dGetSceneCard" operation for a single order, carrying the session
 * token and the current city, and passes the reply to a callback typed for SceneCardResponse.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {

    /**
     * orderId goes out as "oid" without a null check. The return value is whatever
     * NetRequestManager.request yields, passed back unchanged.
     */
    fun request(orderId: String?, callback: NetRequestCallback<SceneCardResponse>): Any? {
        // The token and city id are read from the ReqEnv and LocService singletons on each call,
        // so every request carries their values at the moment it is sent.
        val param = NetParam.Builder()
                .token(ReqEnv.getInstance().token)
                .operation("dGetSceneCard")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .addParam("oid", orderId)
                .addParam("city_id", LocService.getInstance().cityId)
                .build()

        return NetRequestManager.getInstance().request(param, callback)
    }
}
