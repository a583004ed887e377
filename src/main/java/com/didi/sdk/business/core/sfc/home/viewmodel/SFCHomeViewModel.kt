/*
 * Keeps one mutable SFCHomeData and republishes that same object through sfcLiveData after each
 * change, alongside separate loading and index streams. applyIndex stores the index and errno,
 * ends loading and posts both streams; updateErrno changes only the errno.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse

/** The carpool home page: its data, the loading state and the index; observers see each change. */
class SFCHomeViewModel : ViewModel() {
    val sfcData = SFCHomeData()
    val loading = MutableLiveData<Boolean>()
    val indexLiveData = MutableLiveData<Map<String, Any?>?>()
    val sfcLiveData = MutableLiveData<SFCHomeData>()

    fun notifyChanged() {
        // postValue lets background callbacks publish; the same instance goes out each time, so
        // observers read its latest fields.
        sfcLiveData.postValue(sfcData)
    }

    fun applyIndex(response: SFCIndexResponse) {
        sfcData.index = response.data
        // errno comes from the index reply, so a failed index load shows up in sfcData.
        sfcData.setErrno(response.errno)
        loading.postValue(false)
        // The raw index map is posted separately for observers that need only it.
        indexLiveData.postValue(response.data)
        notifyChanged()
    }

    fun updateErrno(errno: Int?) {
        sfcData.setErrno(errno)
        notifyChanged()
    }

    class SFCHomeData {
        var index: Map<String, Any?>? = null
        private var acts: List<Map<String, Any?>>? = null
        private var travels: List<Map<String, Any?>>? = null
        private var errno: Int? = null

        fun getActs() = acts
        fun setActs(acts: List<Map<String, Any?>>?) { this.acts = acts }
        fun getTravels() = travels
        fun setTravels(travels: List<Map<String, Any?>>?) { this.travels = travels }
        fun getErrno() = errno
        fun setErrno(errno: Int?) { this.errno = errno }
    }
}
