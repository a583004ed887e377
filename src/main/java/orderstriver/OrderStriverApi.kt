/*
 * Builds POST requests for one order tab and sends them through NetRequestManager, returning its
 * tag so the caller can cancel later. Every list fetch goes through the private fetch to
 * dGetInstantOrderList with the tab name, scene, sort type, fetch type and a load-more flag. The
 * public fetch methods differ only in which of these values they supply. grab posts to
 * dStriveOrder with the tab, order id and fetch type instead.
 */
package orderstriver

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import orderselector2.SecurityReportInfo

/** The order list and grab calls of one order tab; each fetch returns the tag that cancels it. */
class OrderStriverApi(private val tabType: OrderTabType) {

    val apiName: String = "dGetInstantOrderList"

    /**
     * First entry always sends sort type 0, and its touch info may be null.
     */
    fun fetchOnFirstIn(scene: RequestScene, touch: SecurityReportInfo?, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, 0, touch, false, callback)

    fun fetchOnPullToRefresh(scene: RequestScene, sortType: Int, touch: SecurityReportInfo, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, touch, false, callback)

    /**
     * Automatic refreshes have no touch info, so fetch_type is sent as null.
     */
    fun fetchOnAutoRefresh(scene: RequestScene, sortType: Int, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, null, false, callback)

    fun fetchWithSortType(scene: RequestScene, sortType: Int, touch: SecurityReportInfo, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, touch, false, callback)

    /**
     * A refetch after a failed grab also sends no touch info and no load-more flag.
     */
    fun fetchOnGrabFailed(scene: RequestScene, sortType: Int, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, null, false, callback)

    /**
     * The only fetch that sets load_more to 1; every other fetch sends 0.
     */
    fun fetchOnLoadMore(scene: RequestScene, sortType: Int, touch: SecurityReportInfo, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, touch, true, callback)

    fun grab(order: BroadOrder, touch: SecurityReportInfo, callback: NetRequestCallback<BaseNetResponse>): Any? {
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName("dStriveOrder")
            .requestType(NetRequestType.POST)
            .addParam("tab", tabType.name)
            .addParam("oid", order.oid)
            .addParam("fetch_type", touch.fetchType)
            .build()
        // The returned tag is what cancel and OrderStriver.destroy later pass to
        // NetRequestManager.cancel.
        return NetRequestManager.getInstance().request(param, callback)
    }

    fun cancel(tag: Any) {
        NetRequestManager.getInstance().cancel(tag)
    }

    /**
     * Shared builder of all list requests. The host is read from ReqEnv on every call, so each
     * request uses the environment current at that time. A null touch makes fetch_type null.
     */
    private fun fetch(scene: RequestScene, sortType: Int, touch: SecurityReportInfo?, loadMore: Boolean,
                      callback: NetRequestCallback<InstantOrderListResponse>): Any? {
        val param = NetParam.Builder()
            .host(ReqEnv.getInstance().getHost())
            .apiName(apiName)
            .requestType(NetRequestType.POST)
            .addParam("tab", tabType.name)
            .addParam("scene", scene.name)
            .addParam("sort_type", sortType)
            .addParam("fetch_type", touch?.fetchType)
            .addParam("load_more", if (loadMore) 1 else 0)
            .build()
        return NetRequestManager.getInstance().request(param, callback)
    }
}
