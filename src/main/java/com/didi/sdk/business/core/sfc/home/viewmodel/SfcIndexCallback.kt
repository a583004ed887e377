/*
 * Applies an index response only when it succeeded with data and its JSON differs from the current
 * index; failures reset loading, errno and the index live data.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

class SfcIndexCallback(val model: SFCHomeViewModel) : NetRequestCallback<SFCIndexResponse> {
    override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
        if (response?.errno == 0 && response.data != null) {
            // Comparing Gson serializations detects a content change, so an identical refresh
            // skips applyIndex.
            val oldData = Gson().toJson(model.sfcData.index)
            val newData = Gson().toJson(response.data)
            if (oldData != newData) {
                //change
                model.applyIndex(response)
            }
        } else {
            onReceiveError(id, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.loading.postValue(false)
        model.sfcData.setErrno(null)
        model.indexLiveData.postValue(null)
        model.notifyChanged()
    }
}
