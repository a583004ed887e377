/*
 * Turns a business-area reply into state on SFCMatchOrderListViewModel. A reply with errno 0
 * publishes the area list to businessAreaData. Any other reply, or a network error, shows errmsg
 * as a toast. Each path hides the loading dialog first.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessAreaCallback(val model: SFCMatchOrderListViewModel) : NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        LoadingDialogHelper.getInstance().hideLoading()
        // A null reply counts as failure, and a success whose data block is missing posts null.
        if (response != null && response.errno == 0) {
            // 成功
            model.businessAreaData.postValue(response.data?.areaList)
        } else {
            ToastHelper.getInstance().showToast(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogHelper.getInstance().hideLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
    }
}
