/*
 * Handles a publish-travel result by passing success and the server message to block, showing a
 * failure toast unless the offline-state service takes the data, and recording errno on the view
 * model.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.getString

class PublishTravelCallback(val block: (Boolean, String) -> Unit, val model: SFCHomeViewModel) :
    NetRequestCallback<SFCPublishTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCPublishTravelResponse?) {
        val suc = response?.errno == 0
        block(
            suc,
            response?.data?.message ?: ""
        )
        // The toast is skipped when handleOfflineState returns true; an empty errmsg falls back to
        // the string resource.
        if (!suc && !OnlineStateBusinessService.instance.handleOfflineState(response?.data)) {
            ToastHelper.getInstance().showToast(
                if (TextUtil.isEmpty(response?.errmsg)) getString(R.string.hh_sfc_home_publish_travel_fail_tip)
                else response?.errmsg
            )
        }
        // Runs after block and the toast, and receives null when the response is null.
        model.updateErrno(response?.errno)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        ToastHelper.getInstance().showToast(response?.errmsg)
        block(false, "")
        model.updateErrno(response?.errno)
    }
}
