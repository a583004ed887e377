/*
 * Stores the activities data on the shared model and notifies observers; a network error or a null
 * response leaves the activities null.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcIndexActsCallback(val model: SFCHomeViewModel) : NetRequestCallback<SFCActResponse> {

    override fun onReceiveResponse(id: String?, response: SFCActResponse?) {
        model.sfcData.setActs(response?.data)
        model.notifyChanged()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.sfcData.setActs(null)
        model.notifyChanged()
    }
}
