/*
 * Publishes match-list data through LiveData from any thread, tagging each order result with the
 * list type it belongs to.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/** The carpool match list: areas, counties, and each list type's orders (null after an error). */
class SFCMatchOrderListViewModel : ViewModel() {
    val businessAreaData = MutableLiveData<List<SFCBusinessAreaResponse.Area>?>()
    val destCountyData = MutableLiveData<List<SFCDestCountyResponse.County>?>()
    /**
     * Each value pairs a list type with its reply; the second half is null when that request
     * failed, e.g. (2, null) after an error for type 2.
     */
    val orderListData = MutableLiveData<Pair<Int, SFCOrderResponse?>>()

    fun onOrderListSuccess(type: Int, response: SFCOrderResponse) {
        orderListData.postValue(type to response)
    }

    fun onOrderListError(type: Int, response: BaseNetResponse?) {
        orderListData.postValue(type to null)
    }
}
