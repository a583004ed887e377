/*
 * Stores the travel list data on the shared model and notifies observers; a network error clears
 * the list to null.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class TravelListCallback(val model: SFCHomeViewModel) : NetRequestCallback<SFCTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
        // A null response also stores null, since data is read through a safe call.
        model.sfcData.setTravels(response?.data)
        model.notifyChanged()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.sfcData.setTravels(null)
        model.notifyChanged()
    }
}
