/*
 * Adapts the network callback for a travel status check into a three-value lambda, hiding the
 * loading dialog on both response and error.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Hides the loading indicator and passes success flag, travel status and error message to [block].
 */
class CheckTravelStatusCallback(val block: (Boolean?, Int?, String?) -> Unit) :
    NetRequestCallback<CheckTravelStatusResponse> {
    override fun onReceiveResponse(id: String?, response: CheckTravelStatusResponse?) {
        LoadingDialogHelper.getInstance().hideLoading()
        // A null response yields (false, null, null), since a null errno is not equal to 0; the
        // status is passed on even when errno is non-zero.
        block(
            response?.errno == 0,
            response?.data?.status,
            response?.errmsg
        )
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogHelper.getInstance().hideLoading()
        block(false, null, response?.errmsg)
    }
}
