/*
 * Runs the fetches of an instant order list and the grabbing of single orders through one
 * OrderStriverApi. Each request method records a scene and builds OrderSelectorParams from a scene
 * and an operation. It then asks shouldSkipFetch, which allows one fetch at a time, blocks fetches
 * during a grab or without network, and otherwise reports onStart. A started fetch keeps the tag
 * the api returns. The shared FetchDataListener posts each result, clears that tag, and routes the
 * result to the OrderListCallback by error code. release() cancels a pending fetch and destroys
 * the striver.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.ErrorCode
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.OrderListCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.util.NetworkUtils
import orderselector2.OrderSelectorParams
import orderselector2.SecurityReportInfo
import orderstriver.OrderStriver
import orderstriver.OrderStriverApi

/**
 * The fetch lambdas are called at each request, so the lifecycle owner, touch report and sort type
 * are read fresh every time instead of being captured once.
 */
class InstantOrderRequestManager @JvmOverloads constructor(
    private val api: OrderStriverApi = OrderStriverApi(OrderTabType.HH_SELECTOR),
    private val fetchLifecycleOwner: () -> LifecycleOwner?,
    private val fetchTouchEvent: () -> SecurityReportInfo,
    private val fetchSortTYpe: () -> Int,
    private val fetchDataCallback: OrderListCallback<InstantOrderListResponse.OrderInfo>,
    private val grabOrderCallback: OrderStriver.GrabOrderCallback
) {
    companion object {
        private const val TAG = "InstantOrderRequestManager -> "
    }

    /**
     * Built once from grabOrderCallback; its isStriving flag also blocks list fetches in
     * shouldSkipFetch.
     */
    private var mOrderStriver: OrderStriver = OrderStriver(grabOrderCallback)
    /**
     * Null means no fetch is in flight; any non-null value makes shouldSkipFetch reject new
     * requests.
     */
    private var mRequestTag: Any? = null
    /**
     * One listener serves every request; its lambda resets mRequestTag to null once a response or
     * error has been handled, which opens the way for the next fetch.
     */
    private var mRequestListener: FetchDataListener =
        FetchDataListener(fetchDataCallback) {
            mRequestTag = null
        }
    /**
     * Starts as FIRST_IN, so requestWithPullRefresh goes to requestOnFirstIn until another request
     * method changes the scene.
     */
    private var mLatestRequestScene: RequestScene =
        RequestScene.FIRST_IN

    /**
     * Routes on the last recorded scene: while it is FIRST_IN the call repeats the first-in fetch,
     * and after any pull, auto, sort or grab-failed request it becomes a pull-to-refresh. The
     * touch report's fetchType is 1 when the call came from a pull, else 2.
     */
    fun requestWithPullRefresh(isTigerByPullRefresh: Boolean = false) {
        when (mLatestRequestScene) {
            RequestScene.FIRST_IN -> requestOnFirstIn(
                fetchTouchEvent().apply {
                    fetchType =
                        if (isTigerByPullRefresh) 1
                        else 2
                }
            )
            else -> requestOnPullToRefresh(
                fetchTouchEvent().apply {
                    fetchType =
                        if (isTigerByPullRefresh) 1
                        else 2
                }
            )
        }
    }

    fun isStriving(): Boolean {
        return mOrderStriver.isStriving
    }

    fun getApiName() : String {
        return api.apiName
    }

    /**
     * Cancels only when a tag is held, and sends no callback for the cancelled fetch; the striver
     * is destroyed either way.
     */
    fun release() {
        Logger.get().i(TAG, "release")
        mRequestTag?.let {
            api.cancel(it)
            mRequestTag = null
        }
        mOrderStriver.destroy()
    }

    /**
     * Grabs only while the owner is at least STARTED; a null or stopped owner is just logged, and
     * no callback fires.
     */
    fun grabOrder(broadOrder: BroadOrder, cheatModel: SecurityReportInfo) {
        Logger.get().i(TAG, "grabOrder")
        val lifecycleOwner = fetchLifecycleOwner()
        // The == true check turns a null owner, lifecycle or state into false.
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            mOrderStriver.grabOrder(lifecycleOwner, broadOrder, cheatModel, api, null)
        } else {
            Logger.get().i(TAG, "grabOrder fail, lifecycleOwner=" + lifecycleOwner + " currentState=" + lifecycleOwner?.lifecycle?.currentState)
        }
    }

    /**
     *  首次进入, 可以手动触发
     */
    fun requestOnFirstIn(touchEvent: SecurityReportInfo? = null) {
        // The scene is set before the skip check, so even a rejected call changes how
        // requestWithPullRefresh routes.
        mLatestRequestScene = RequestScene.FIRST_IN
        val requestEnv = OrderSelectorParams(mLatestRequestScene, OperationType.FIRST_IN)
        if (shouldSkipFetch(requestEnv)) {
            return
        }
        Logger.get().i(TAG, "requestOnFirstIn2  " + requestEnv.requestScene)
        mRequestListener.reqEnv = requestEnv
        // The tag marks a request as in flight for shouldSkipFetch and lets release() cancel it;
        // the listener clears it again.
        mRequestTag = api.fetchOnFirstIn(requestEnv.requestScene, touchEvent, mRequestListener) ?: Unit
    }

    /**
     *  手动触发
     */
    fun requestOnPullToRefresh(touchEvent: SecurityReportInfo? = null) {
        // Like the first-in path, but the sort type is read from fetchSortTYpe and a missing touch
        // report is filled in below.
        mLatestRequestScene = RequestScene.REFRESH_MANUAL
        val requestEnv = OrderSelectorParams(mLatestRequestScene, OperationType.PULL_TO_REFRESH)
        if (shouldSkipFetch(requestEnv)) {
            return
        }
        Logger.get().i(TAG, "requestOnPullToRefresh2  " + requestEnv.requestScene)
        mRequestListener.reqEnv = requestEnv
        // When touchEvent is null, a fresh touch report is fetched and given fetchType 1 before it
        // is sent.
        mRequestTag = api.fetchOnPullToRefresh(
            requestEnv.requestScene,
            fetchSortTYpe(),
            touchEvent ?: fetchTouchEvent().also { it.fetchType = 1 },
            mRequestListener
        )
    }

    /**
     *  自动刷新
     */
    fun requestOnAutoRefresh() {
        // Auto refresh sends no touch report, only the scene, the current sort type and the
        // listener.
        mLatestRequestScene = RequestScene.REFRESH_AUTO
        val requestEnv = OrderSelectorParams(mLatestRequestScene, OperationType.AUTO_REFRESH)
        if (shouldSkipFetch(requestEnv)) {
            return
        }
        Logger.get().i(TAG, "requestOnAutoRefresh2  " + requestEnv.requestScene)
        mRequestListener.reqEnv = requestEnv
        mRequestTag = api.fetchOnAutoRefresh(
            requestEnv.requestScene,
            fetchSortTYpe(),
            mRequestListener
        )
    }

    /**
     *  手动触发
     */
    fun requestOnSortTypeChanged(sortType : Int) {
        // Records REFRESH_MANUAL, the same as pull-to-refresh, so requestWithPullRefresh
        // afterwards takes the pull path.
        mLatestRequestScene = RequestScene.REFRESH_MANUAL
        val requestEnv = OrderSelectorParams(mLatestRequestScene, OperationType.SORT_TYPE_CHANGED)
        if (shouldSkipFetch(requestEnv)) {
            return
        }
        Logger.get().i(TAG, "requestOnSortTypeChanged2 " + sortType + "   ~  "+ requestEnv.requestScene)
        mRequestListener.reqEnv = requestEnv
        // Uses the sortType argument rather than fetchSortTYpe, and marks the touch report with
        // fetchType 3.
        mRequestTag = api.fetchWithSortType(
            requestEnv.requestScene,
            sortType,
            fetchTouchEvent().apply {
                fetchType = 3
            },
            mRequestListener
        )
    }

    /**
     *  自动触发
     */
    fun requestOnGrabFailed() {
        // Records REFRESH_AUTO, so a later requestWithPullRefresh takes the pull-to-refresh path.
        mLatestRequestScene = RequestScene.REFRESH_AUTO
        val requestEnv = OrderSelectorParams(mLatestRequestScene, OperationType.ORDER_GRAB_FAIL)
        if (shouldSkipFetch(requestEnv)) {
            return
        }
        Logger.get().i(TAG, "requestOnGrabFailed2 " + requestEnv.requestScene)
        mRequestListener.reqEnv = requestEnv
        mRequestTag = api.fetchOnGrabFailed(
            requestEnv.requestScene,
            fetchSortTYpe(),
            mRequestListener
        )
    }

    /**
     *  手动触发
     */
    fun requestOnLoadMore() {
        // Leaves mLatestRequestScene unchanged, so loading more never changes
        // requestWithPullRefresh's routing; the touch report is sent with whatever fetchType it
        // already holds.
        val requestEnv = OrderSelectorParams(RequestScene.REFRESH_MANUAL, OperationType.PULL_TO_LOAD_MORE)
        if (shouldSkipFetch(requestEnv)) {
            return
        }
        Logger.get().i(TAG, "requestOnLoadMore2  " + requestEnv.requestScene)
        mRequestListener.reqEnv = requestEnv
        mRequestTag = api.fetchOnLoadMore(
            requestEnv.requestScene,
            fetchSortTYpe(),
            fetchTouchEvent(),
            mRequestListener
        )
    }

    /**
     *  正在请求、正在抢单或无网络时跳过本次请求，并通知回调
     */
    private fun shouldSkipFetch(reqEnv: OrderSelectorParams): Boolean {
        // The checks run in this order and the first match decides the callback. For example, a
        // fetch in flight while offline yields onCancel, not onNetError. Exactly one of onCancel,
        // onNetError or onStart fires per call.
        if (mRequestTag != null) {
            Logger.get().i(TAG, "cancel fetchData (is fetching data)")
            fetchDataCallback.onCancel(reqEnv)
            return true
        }
        if (mOrderStriver.isStriving) {
            Logger.get().i(TAG, "cancel fetchData (is striving)")
            fetchDataCallback.onCancel(reqEnv)
            return true
        }
        if (!NetworkUtils.isNetworkAvailable(BusinessContext.getInstance().appContext)) {
            Logger.get().i(TAG, "cancel fetchData (net err)")
            fetchDataCallback.onNetError(reqEnv)
            return true
        }
        fetchDataCallback.onStart(reqEnv)
        return false
    }


    /**
     * A nested class, not inner, so it gets to the manager's tag only through the resetReqTag
     * lambda.
     */
    class FetchDataListener(
        var callback: OrderListCallback<InstantOrderListResponse.OrderInfo>,
        val resetReqTag: () -> Unit
    ) : NetRequestCallback<InstantOrderListResponse> {

        /**
         * Assigned before every api call; reading it before the first assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var reqEnv: OrderSelectorParams

        override fun onReceiveResponse(id: String?, result: InstantOrderListResponse?) {
            // Posted with zero delay, so the handling runs later through Schedulers, not inside
            // this call. The tag is cleared first so that callbacks may start a new fetch straight
            // away.
            Schedulers.postDelayed({
                resetReqTag()
                val errNo = result?.errno
                // SUCCESS delivers the order list, DISALLOW delivers disable info, and every other
                // errno goes to the online-status branch. Each branch falls back to onNoData when
                // its payload is null.
                if (errNo == ErrorCode.SUCCESS.code) {
                    result?.data?.let {
                        val response = it.orderInfo
                        // Stamps every broad order with mPullType 4 before the list is handed on;
                        // a null list is passed as is.
                        response.broadOrders?.forEach { order ->
                            order.mPullType = 4
                        }
                        callback.onOrderList(reqEnv, response)
                    } ?: run {
                        callback.onNoData(reqEnv)
                    }
                } else if (errNo == ErrorCode.DISALLOW.code) {
                    result?.data?.disableInfo?.let {
                        callback.onDisableInfo(reqEnv, it)
                    } ?: run {
                        callback.onNoData(reqEnv)
                    }
                } else {
                    result?.data?.onlineStatusResponse?.let {
                        callback.onOnlineStatus(reqEnv, it)
                    } ?: run {
                        callback.onNoData(reqEnv)
                    }
                }
            }, 0L)
        }

        /**
         * A transport error also clears the tag and then reports onNetError with the same reqEnv.
         */
        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            Schedulers.postDelayed({
                resetReqTag()
                callback.onNetError(reqEnv)
            }, 0L)
        }
    }
}
