/*
 * Contract between the home/company block's view and its presenter. The presenter loads, syncs,
 * deletes and picks addresses, and it pushes results back through the view's update, refresh and
 * loading methods.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import com.sdk.poibase.model.common.RpcCommonPoi

/** The home/company address block: its view and its presenter. */
interface CommonAddressContract {
    interface View {
        fun updateBackupServerSwitch(switch: Boolean)
        fun updateHomeView(homePoi: RpcCommonPoi?)
        fun updateCompanyView(companyPoi: RpcCommonPoi?)
        fun toggleBackupServer(success: Boolean)
        fun refreshContainer()
        fun showLoading(cancelable: Boolean)
        fun hideLoading()
        fun isViewDestroyed(): Boolean
    }

    interface Presenter {
        fun syncCommonAddress(switchOn: Boolean)
        /**
         * toastTextRes must be a string resource id.
         */
        fun goToSelectPoi(activity: Activity, addressType: Int, isHomeAndCompanySet: Boolean, @StringRes toastTextRes: Int)
        fun deleteHomeCompany(addressType: Int)
        fun getCommonAddress()
        fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    }
}
