/*
 * Presenter for the home and company address screen. It reads and writes addresses through a
 * CommonAddressModel repository and pushes the results to the contract View. It also opens POI
 * selection for home (type 3) or company (type 4) and reloads both from the repository cache when
 * that page returns RESULT_OK. Every async callback checks isViewDestroyed before touching the
 * view. syncCommonAddress and deleteHomeCompany show loading first and hide it in their callbacks,
 * but getCommonAddress shows no loading.
 */
package com.sdk.address.commute.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.SparseArray
import androidx.annotation.StringRes
import androidx.core.util.valueIterator
import bd0.CommonAddressModel
import bd0.CommonAddressModelImpl
import com.didi.sdk.util.ToastHelper
import com.sdk.address.R
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.address.util.AddressLog
import com.sdk.address.util.CommonAddressHelper
import com.sdk.address.util.NetworkErrorUtils
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.common.RpcCommon
import com.sdk.poibase.model.common.RpcCommonPoi
import java.io.IOException
import ne0.AddressParamConverter
import wc0.AddressNavigator
import zd0.ResultCallback
import zd0.UserInfoCallback

/**
 * 常用地址 Presenter层，负责业务逻辑的实现
 */
class CommonAddressPresenter(
    mTargetView: CommonAddressContract.View, mContext: Context,
    mAddressParam: AddressParam<*, *>
) : CommonAddressContract.Presenter {
    private val context: Context = mContext
    private val targetView: CommonAddressContract.View = mTargetView
    private val addressParam: AddressParam<*, *> = mAddressParam

    /**
     * All network and cache access goes through this repository, built from the context and the
     * param's isGlobalRequest flag.
     */
    private val repository: CommonAddressModel =
        CommonAddressModelImpl(mContext, mAddressParam.isGlobalRequest)


    override fun syncCommonAddress(switchOn: Boolean) {
        AddressLog.d(TAG, "syncCommonAddress() switchOn== $switchOn")

        targetView.showLoading(true)

        // The request param is converted from addressParam on each call; switchOn is the state the
        // user asked for, not yet confirmed.
        repository.syncCommonAddress(AddressParamConverter.toSolmeLioParam(addressParam), switchOn,
            object : ResultCallback<HttpResultBase> {
                override fun onSuccess(result: HttpResultBase?) {
                    AddressLog.d(TAG, "success() result== $result")

                    // A null result or any nonzero errno is sent to onFailure(null), so the user
                    // gets the failure toast and the switch is not changed.
                    if (result == null || result.errno != 0) {
                        onFailure(null)
                        return
                    }

                    if (targetView.isViewDestroyed()) return

                    targetView.hideLoading()
                    // The switch is moved only after the server accepts the change.
                    targetView.updateBackupServerSwitch(switchOn)

                    // The local home/company sync flag is passed as 1 for on and 0 for off.
                    CommonAddressHelper.syncHomeCompany(
                        CommonAddressHelper.getUid(), CommonAddressHelper.getPhone(), if (switchOn) 1 else 0)
                }

                override fun onFailure(e: IOException?) {
                    AddressLog.d(TAG, "failure() Error== $e")

                    if (targetView.isViewDestroyed()) return

                    targetView.hideLoading()

                    // Network errors get their own message; every other failure shows the generic
                    // backup-server failure text.
                    if (NetworkErrorUtils.isNetworkError(e)) {
                        ToastHelper.showShortInfo(context, R.string.poi_one_address_error_net)
                        return
                    }
                    ToastHelper.showShortInfo(context, R.string.backup_server_home_company_fail)
                }
            })
    }

    @SuppressLint("RestrictedApi", "NewApi")
    override fun goToSelectPoi(activity: Activity, addressType: Int, isHomeAndCompanySet: Boolean, @StringRes toastTextRes: Int) {
        AddressLog.d(TAG, "goToSelectPoi() addressType== $addressType")
        val param: PoiSelectParam<*, *> = AddressParamConverter.toSolmeLioParam(addressParam)
        param.addressType = addressType
        // The boolean is passed as 1 or 0 because the field is numeric.
        param.isHomeAndCompanySet = if (isHomeAndCompanySet) 1 else 0
        param.toastTextRes = toastTextRes
        try {
            //隐藏常用地址入口，并使用自定义背景和页面切换动画
            param.entrancePageId = "address"
            param.showAddressSwitch = false
            param.commonAddressControlType = CommonAddressControlType.HIDE_COMMON_ADDRESS_VIEW

            val theme = DidiAddressTheme()
            theme.defaultBackgroundColor = activity.resources
                .getColor(R.color.poi_select_content_view_bg_color)
            theme.enterPageAnim = R.anim.poi_one_address_right_in
            theme.exitPageAnim = R.anim.poi_one_address_right_out

            // The request code comes from toRequestCode; any type other than 3 or 4 gives 0, which
            // onActivityResult ignores.
            AddressNavigator.create(activity, theme)
                .startSolmeLio(activity, param, toRequestCode(addressType), true)

        } catch (e: AddressException) {
            // An AddressException is only logged, so the user sees no feedback and the page does
            // not open.
            AddressLog.d(TAG, "goToSelectPoi() Error== $e")
        }
    }


    override fun deleteHomeCompany(addressType: Int) {
        AddressLog.d(TAG, "deleteHomeCompany() addressType== $addressType")
        targetView.showLoading(true)

        // addressType is set on the clone() result, not on addressParam itself, so later calls
        // still read the original type.
        val param= addressParam.clone().apply {
            this.addressType = addressType
        }

        repository.deleteCommonAddress(param, null, object : ResultCallback<RpcCommon> {
                override fun onSuccess(common: RpcCommon?) {
                    AddressLog.d(TAG, "success() response== $common")

                    if (targetView.isViewDestroyed()) return

                    // The host page is refreshed first; updateHomeAndCompany then sets home and
                    // company from the response, or sets them to null.
                    targetView.refreshContainer()
                    // If the response or its list is null, updateHomeAndCompany sets both home and
                    // company views to null.
                    updateHomeAndCompany(common?.commonAddresses)

                    targetView.hideLoading()
                    ToastHelper.showShortInfo(context, R.string.infor_delete_success)
                }

                override fun onFailure(e: IOException) {
                    AddressLog.d(TAG, "failure() Error: $e")

                    if (targetView.isViewDestroyed()) return

                    targetView.hideLoading()

                    if (NetworkErrorUtils.isNetworkError(e)) {
                        ToastHelper.showShortInfo(context, R.string.poi_one_address_error_net)
                        return
                    }
                    ToastHelper.showShortInfo(context, R.string.poi_one_address_error_message)
                }
            })
    }

    /**
     * 设置首页地址
     */
    private fun updateHomeAndCompany(data: List<RpcCommonPoi>?) {
        AddressLog.d(TAG, "updateHomeAndCompany() data size== ${data?.size}")

        // Maps address type to its view updater: 3 goes to home and 4 goes to company.
        val methodArray = SparseArray<(RpcCommonPoi?)->Unit>()

        //在数组中保存要调用的方法
        methodArray.append(3) { targetView.updateHomeView(it) }
        methodArray.append(4) { targetView.updateCompanyView(it) }

        data?.let {
            it.forEach { commonPoi ->
                methodArray.get(commonPoi.type)?.invoke(commonPoi)
                // Removing the key means a second POI of the same type finds no handler, so only
                // the first one is used. It also leaves only the unmatched types for the null
                // pass.
                methodArray.delete(commonPoi.type)
            }
        }

        AddressLog.d(TAG, "updateHomeAndCompany() methodArray size== ${methodArray.size()}")

        //剩余未匹配到数据的类型以null调用
        if (methodArray.size()>0) {
            // SparseArray iterates in ascending key order, so if both remain, home is cleared
            // before company.
            methodArray.valueIterator().forEach {
                it(null)
            }
        }
    }

    override fun getCommonAddress() {
        AddressLog.d(TAG, "getCommonAddress()")

        repository.getCommonAddress(addressParam, object : ResultCallback<RpcCommon> {
            override fun onSuccess(common: RpcCommon?) {
                AddressLog.d(TAG, "success() homeCompanySwitch== ${common?.homeCompanySwitch}  " +
                        "commonAddresses size== ${common?.commonAddresses?.size}")

                if (targetView.isViewDestroyed()) return

                // Only homeCompanySwitch == 1 turns the switch on; a null response or any other
                // value turns it off.
                targetView.updateBackupServerSwitch(if (common?.homeCompanySwitch==1) true else false)
                updateHomeAndCompany(common?.commonAddresses)
                // The backup-server section is enabled after a successful load and disabled in
                // onFailure.
                targetView.toggleBackupServer(true)
            }

            override fun onFailure(e: IOException?) {
                AddressLog.d(TAG, "failure() Error== $e")

                if (targetView.isViewDestroyed()) return

                targetView.toggleBackupServer(false)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        AddressLog.d(TAG, "onActivityResult() requestCode== $requestCode  resultCode== $resultCode" +
                " data=null? ${intent ==null}")

        // A null intent ends handling even when resultCode is RESULT_OK.
        if (intent==null) return

        if (Activity.RESULT_OK == resultCode) {
            // The returned intent is not read; home and company are reloaded from the repository
            // cache for the current uid, which is null when no UserInfoCallback is set.
            if (REQUEST_CODE_COMPANY_ADDRESS == requestCode || REQUEST_CODE_HOME_ADDRESS == requestCode) {
                val callback: UserInfoCallback? =  addressParam.getUserInfoCallback
                val cacheCommon: RpcCommon? =
                    repository.getCommonAddressFromCache(callback?.getUid())

                updateHomeAndCompany(cacheCommon?.commonAddresses)
            }
        }
    }

    /**
     * Maps address type 3 to the home request code and 4 to the company request code; any other
     * type gives 0.
     */
    private fun toRequestCode(addressType: Int): Int {
        return when(addressType) {
            3 -> {
                REQUEST_CODE_HOME_ADDRESS
            }
            4 -> {
                REQUEST_CODE_COMPANY_ADDRESS
            }
            else -> 0
        }
    }

    companion object {
        private const val TAG = "CommonAddressPresenter"

        /**
         * These codes must match the ones checked in onActivityResult, or returning selections are
         * ignored.
         */
        private const val REQUEST_CODE_HOME_ADDRESS = 101
        private const val REQUEST_CODE_COMPANY_ADDRESS = 102
    }

}
