/*
 * Turns the strive-order check reply into a boolean for checkResultBlock: true only for a non-null
 * reply with errno 0, otherwise false, after errmsg is shown as a toast. The loading dialog is
 * hidden first on every path.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 检查是否可以抢单
 */
class CheckStriveOrderCallback(
    val checkResultBlock: (canStrive: Boolean) -> Unit
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingDialogHelper.getInstance().hideLoading()
        if (response != null && response.errno == 0) {
            checkResultBlock(true)
        } else {
            ToastHelper.getInstance().showToast(response?.errmsg)
            checkResultBlock(false)
        }
    }

    /**
     * A network error also reports false.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogHelper.getInstance().hideLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
        checkResultBlock(false)
    }
}
