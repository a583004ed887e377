/*
 * Fetches the route plan for one travel id, blocks the screen with a loading indicator while
 * waiting, then hands the routes to a listener and to a list shared by all instances. start stores
 * the id and listener, and getRouteList sends the request with a TimeOutUtil attached to the
 * callback. A failed validation or a network error opens a non-cancelable dialog whose retry
 * button sends the same request again. The stored list is read through getSyncedRouteList.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class RoutePlanUtil {

    private var mRoutePlanListener: RoutePlanListener? = null
    private var mTravelId: String? = null

    /**
     * Each call overwrites the stored id and listener, and retries use whatever values are stored
     * at that point.
     */
    fun start(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        this.mTravelId = travelId
        this.mRoutePlanListener = listener
        getRouteList(context)
    }

    private fun getRouteList(activity: Activity) {
        // A fresh timer is made per attempt, so every retry times out on its own.
        val timeOutUtil = TimeOutUtil()
        // A null or empty id returns before the loading indicator is shown, so the listener is
        // never called.
        if (TextUtil.isEmpty(mTravelId)) {
            Logger.getInstance().info(TAG, "travelId == null")
            return
        }
        ServiceManager.getDialogService().showLoading()
        val routePlanResponse: NetRequestCallback<QueryRoutePlanningResponse> =
                object : NetRequestCallback<QueryRoutePlanningResponse> {
                    override fun onReceiveResponse(id: String?, result: QueryRoutePlanningResponse?) {
                        // Loading is hidden before the timeout check, so it is hidden even when a
                        // late reply is dropped.
                        ServiceManager.getDialogService().hideLoading()
                        if (timeOutUtil.isTimeOut()) {
                            return
                        }
                        timeOutUtil.cancelTimer()
                        if (!validateResponse(result)) {
                            showRetryDialog(activity)
                            return
                        }
                        val routePlanList = result?.data?.list
                        // The shared list is set before the listener runs, so the listener can
                        // read the same routes through getSyncedRouteList.
                        setRouteList(routePlanList)
                        mRoutePlanListener?.onRouteList(routePlanList)
                        Logger.getInstance().info(TAG, "routePlan size = " + routePlanList?.size)
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        ServiceManager.getDialogService().hideLoading()
                        Logger.getInstance().info(TAG, "RoutePlanUtil onReceiveError： errno = " + response?.errno +
                                "， errmsg = " + response?.errmsg)
                        if (timeOutUtil.isTimeOut()) {
                            return
                        }
                        timeOutUtil.cancelTimer()
                        showRetryDialog(activity)
                    }
                }
        // The callback is handed to the timer before the request goes out.
        timeOutUtil.setCallback(routePlanResponse)
        // The non-null assertion holds because an empty or null id returned above.
        RequestHttpBiz().requestRoutePlan(mTravelId!!, routePlanResponse)
    }

    /**
     * The response is usable only if it has routes, no error and its first route belongs to a cached order.
     */
    private fun validateResponse(result: QueryRoutePlanningResponse?): Boolean {
        val routeList = result?.data?.list
        if (routeList.isNullOrEmpty()) {
            Logger.getInstance().info(TAG, "onReceiveResponse：routeList is null")
            return false
        }
        // A non-empty list implies a non-null result. Because errno is checked after the list, an
        // error reply with no routes is logged as an empty route list.
        if (result!!.errno != 0) {
            Logger.getInstance().info(TAG, "onReceiveResponse：errno = " + result.errno + "， errmsg = " +
                    result.errmsg)
            return false
        }
        // Only the first route's oid is checked. If that oid is not in OrderCache, the reply is
        // rejected without looking at later routes.
        val oid = routeList.first().oid
        if (OrderCache.getInstance().getOrderByOid(oid) == null) {
            Logger.getInstance().info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    private fun showRetryDialog(activity: Activity) {
        val dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo.Builder()
                .setTitle(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
                .setContent(activity.getString(R.string.hh_travel_route_plan_fail_dialog_content))
                .setCancelable(false)
                .setPositiveButton(
                        DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .setText(activity.getString(R.string.retry))
                                .setCloseOnClick(true)
                                .setActionType(1)
                                .build()
                )
                .build()
        // Action type 1 is the retry button
        ServiceManager.getDialogService().showDialog(activity, dialogInfo) { actionType, _, _ ->
            if (actionType == 1) {
                // The retry runs through the same path, including a new timer and loading
                // indicator.
                getRouteList(activity)
            }
        }
    }

    interface RoutePlanListener {
        fun onRouteList(list: List<NRoutePlanData>?)
    }

    companion object {
        const val TAG = "RoutePlanUtil =>"
        /**
         * This field starts as an empty list and is only replaced after a validated reply, so
         * readers get an empty list until then.
         */
        private var mRouteList: List<NRoutePlanData>? = ArrayList()

        @JvmStatic
        fun setRouteList(routePlanDatas: List<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }

        /**
         * The companion object holds this list, so it outlives any single instance.
         */
        @JvmStatic
        @Synchronized
        fun getSyncedRouteList(): List<NRoutePlanData>? {
            return mRouteList
        }
    }
}
