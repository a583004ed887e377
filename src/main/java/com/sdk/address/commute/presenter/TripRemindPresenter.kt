/*
 * Loads and saves a user's commute settings (to-work time, to-home time and the trip message push
 * switch) through CommuteInfoModel, and mirrors the results on the CommuteView. getCommuteInfo
 * fetches with mCommuteParam and fills the view. Each update method sets one field on the object
 * returned by mCommuteParam.clone() and hands it to commitCommuteParam. That method shows loading,
 * saves the object, and runs the view update lambda only when the server answers with errno 0. Any
 * callback path that reaches the view first checks isViewFinished, so late answers for a closed
 * screen are dropped.
 */
package com.sdk.address.commute.presenter

import android.content.Context
import android.text.TextUtils
import callback.ResultCallback
import com.didi.sdk.util.ToastHelper
import com.sdk.address.R
import com.sdk.address.util.AddressLog
import com.sdk.address.util.CommuteTrack
import com.sdk.address.util.NetworkErrorUtils
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult
import java.io.IOException
import model.CommuteInfoModel

class TripRemindPresenter(
    private val mTargetView: CommuteContract.CommuteView
    , private val mContext: Context
    , private val mAddressParam: AddressParam<*, *>) : CommuteContract.Presenter {

    private val mCommuteInfoModel: CommuteInfoModel
    /**
     * Built once from mAddressParam. It is the fetch request and the base that every update clones
     * before changing one field.
     */
    private val mCommuteParam: CommuteParam = CommuteParam.getCommuteParam(mAddressParam)

    init {
        mCommuteInfoModel = CommuteInfoModel(mContext)
    }

    override fun updateHomeTime(oldTime: String, newTime: String?) {
        AddressLog.debug(TAG, "updateHomeTime() oldTime== $oldTime  newTime== $newTime")
        // A null or empty new time ends here, with no request and no change to the view.
        if (newTime == null || newTime.isEmpty()) {
            return //不允许设置为空
        }
        // An unchanged value, such as "08:30" to "08:30", skips the save round trip.
        if (TextUtils.equals(oldTime, newTime)) {
            return
        }
        val param = mCommuteParam.clone()
        param.toHomeTime = newTime
        // The view shows newTime only after a successful save, so a failed save keeps the old time
        // on screen.
        commitCommuteParam(param) { mTargetView.setHomeTime(newTime) }
    }

    override fun updateTripMessageTips(isSwitchOn: Boolean) {
        val param = mCommuteParam.clone()
        // On is sent as 1 and off as 0. After a successful save, the same number is passed to
        // trackPushSwitch.
        param.commute_push_switch = if (isSwitchOn) 1 else 0
        commitCommuteParam(param) {
            mTargetView.setTripMessageTips(isSwitchOn)
            CommuteTrack.trackPushSwitch(
                CommuteTrack.getUserId(),
                CommuteTrack.getToken(),
                param.commute_push_switch)
        }
    }

    override fun updateWorkTime(oldTime: String, newTime: String?) {
        AddressLog.debug(TAG, "updateWorkTime() oldTime== $oldTime  newTime== $newTime")
        if (newTime == null || newTime.isEmpty()) {
            return //不允许设置为空
        }
        if (TextUtils.equals(oldTime, newTime)) {
            return
        }
        val param = mCommuteParam.clone()
        param.toWorkTime = newTime
        commitCommuteParam(param) { mTargetView.setWorkTime(newTime) }
    }

    override fun getCommuteInfo() {
        AddressLog.debug(TAG, "getCommuteInfo()")
        mCommuteInfoModel.fetchCommuteInfo(mCommuteParam, object : ResultCallback<CommuteResult> {
            override fun onSuccess(commuteResult: CommuteResult?) {
                AddressLog.debug(TAG, "onSuccess() commuteResult== $commuteResult")
                val commuteInfo = commuteResult?.commuteInfo
                // Missing info or a nonzero errno goes through onFail. The view then gets
                // setLoadResult(false) instead of partial data.
                if (commuteInfo == null) {
                    onFail(null)
                    return
                }
                if (commuteResult.errno != 0) {
                    onFail(null)
                    return
                }
                if (mTargetView.isViewFinished()) {
                    return
                }
                // An empty time from the server leaves whatever the view already shows for that
                // field.
                if (!TextUtils.isEmpty(commuteInfo.toWorkTime)) {
                    mTargetView.setWorkTime(commuteInfo.toWorkTime)
                }
                if (!TextUtils.isEmpty(commuteInfo.toHomeTime)) {
                    mTargetView.setHomeTime(commuteInfo.toHomeTime)
                }
                // Only 1 counts as on. Any other value, including 0, turns the tips off.
                mTargetView.setTripMessageTips(commuteInfo.isTripMessageTipsOpen == 1)
                mTargetView.setLoadResult(true)
            }

            override fun onFail(e: IOException?) {
                AddressLog.debug(TAG, "onFail() Error: $e")
                if (mTargetView.isViewFinished()) {
                    return
                }
                mTargetView.setLoadResult(false)
            }
        })
    }

    private fun commitCommuteParam(param: CommuteParam, callback: () -> Unit) {
        AddressLog.debug(TAG, "getCommuteInfo()")
        // This is hidden again on success or failure, but not when the view is already finished.
        mTargetView.showLoading(true)
        mCommuteInfoModel.saveCommuteParam(param, object : ResultCallback<CommuteResult> {
            override fun onSuccess(commuteResult: CommuteResult?) {
                AddressLog.debug(TAG, "onSuccess() commuteResult== $commuteResult")
                // A null result or an errno other than 0 is routed to onFail. It therefore ends
                // with hideLoading and an error toast, and callback never runs.
                if (commuteResult == null || commuteResult.errno != 0) {
                    onFail(null)
                    return
                }
                if (mTargetView.isViewFinished()) {
                    return
                }
                mTargetView.hideLoading()
                callback()
            }

            override fun onFail(e: IOException?) {
                AddressLog.debug(TAG, "onFail() Error: $e")
                if (mTargetView.isViewFinished()) {
                    return
                }
                mTargetView.hideLoading()
                // The toast text is chosen from e: network error text or the general error
                // message.
                if (NetworkErrorUtils.isNetworkError(e)) {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_net)
                } else {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_message)
                }
            }
        })
    }

    companion object {
        private const val TAG = "TripRemindPresenter"
    }

}
