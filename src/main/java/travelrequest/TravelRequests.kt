/*
 * Builds and sends POST requests for trip operations: changing the route plan, starting the trip,
 * fetching trip or invite details, and querying the route. Each method fills a NetParam with a
 * host from ReqEnv, an API name, ThreadType.MAIN and its own parameters. It then hands the
 * NetParam and the caller's callback to the shared NetRequestManager and returns whatever that
 * request call returns. Location values from LocService and the recorder state are read when the
 * method is called, not cached. The class keeps no state, so its methods can be called in any
 * order.
 */
package travelrequest

import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 行程网络请求
 */
class TravelRequests {

    /**
     * Sends travel_id, oid and ch_type to dChangeRoutePlanning; nullable arguments are handed to
     * addParam exactly as received.
     */
    fun changeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ) : Any? {
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName("dChangeRoutePlanning")
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("ch_type", chType)
            .build()
        return NetRequestManager.getInstance()
            .request(param, callback)
    }

    /**
     * Starts a trip by sending the current microphone state, the confirmation flag and the
     * device's current latitude, longitude and city id.
     */
    fun beginTravel(
        travelId: String?,
        confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ) : Any? {
        // mic_status is 1 if AudioRecordService reports recording at this moment and 0 otherwise;
        // confirmTravelFlag is forwarded unchanged as confirm_travel.
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName("dBeginTravel")
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("mic_status", if (AudioRecordService.getInstance().isRecording()) 1 else 0)
            .addParam("confirm_travel", confirmTravelFlag)
            .addParam("lat", LocService.getInstance().getLat())
            .addParam("lng", LocService.getInstance().getLng())
            .addParam("city_id", LocService.getInstance().getCityId())
            .build()
        return NetRequestManager.getInstance()
            .request(param, callback)
    }

    /**
     * Fetches trip details with only travel_id and oid, sending no location.
     */
    fun getTravelDetail(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ) : Any? {
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName("dGetTravelDetail")
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .build()
        return NetRequestManager.getInstance()
            .request(param, callback)
    }

    /**
     * Unlike every other method here, this one targets ReqEnv's invite host rather than the
     * regular host.
     */
    fun getInviteDetail(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ) : Any? {
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getInviteHost())
            .apiName("dInviteDetail")
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("recall_ticket", orderToken)
            .addParam("lat", LocService.getInstance().getLat())
            .addParam("lng", LocService.getInstance().getLng())
            .addParam("city_id", LocService.getInstance().getCityId())
            .build()
        return NetRequestManager.getInstance()
            .request(param, callback)
    }

    /**
     * Sends travel_id with the current latitude and longitude; unlike beginTravel and
     * getInviteDetail, it adds no city_id.
     */
    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse>?) : Any? {
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName("dQueryRoute")
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("lat", LocService.getInstance().getLat())
            .addParam("lng", LocService.getInstance().getLng())
            .build()
        return NetRequestManager.getInstance()
            .request(param, callback)
    }

}
