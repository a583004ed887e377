/*
 * Loads one page of messages for a tab through MsgRequest and turns the answer into LiveData for
 * the list, tabs, empty view, loading spinner, refresh indicator and list footer. bind copies the
 * tab, refresh mode and page from Params and starts the load. MsgRequest then calls onResult or
 * onError, which hand the work to Schedulers.post. A page is either appended to or replaces the
 * shared infos list, and that same ArrayList instance is posted each time. bind must run first
 * because the callbacks read paramsManager, tabType, refreshType and pageNumber.
 */
package msg.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.didi.sdk.business.core.msg.api.config.MsgConfig
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers

import params.Params
import params.ParamsManager

import msgcount.MsgCount

class MsgViewModel : ViewModel(), MsgRequest.Callback {
    val homeMsgList: LiveData<ArrayList<HomeMsg>> get() = mutableHomeMsgList
    private val mutableHomeMsgList = MutableLiveData<ArrayList<HomeMsg>>()

    val emptyShowing: LiveData<Boolean> get() = mutableEmptyShowing
    private val mutableEmptyShowing = MutableLiveData<Boolean>()

    private var paramsManager: ParamsManager? = null
    var tabType = 0
    /**
     * Value 1 appends a page and 2 falls back to the cache on failure; any other value replaces
     * the list without that fallback.
     */
    var refreshType: Int = 0
    var pageNumber = 0

    val msgCount: LiveData<MsgCount> get() = mutableMsgCount
    private val mutableMsgCount = MutableLiveData<MsgCount>()

    val moreType: LiveData<String> get() = mutableMoreType
    private val mutableMoreType = MutableLiveData<String>()

    val showLoading: LiveData<Boolean> get() = mutableShowLoading
    private val mutableShowLoading = MutableLiveData<Boolean>()

    val showRefresh: LiveData<Boolean> get() = mutableShowRefresh
    private val mutableShowRefresh = MutableLiveData<Boolean>()

    val tabs: LiveData<List<PagerInfo.TabData>> get() = mutableTabs
    private val mutableTabs = MutableLiveData<List<PagerInfo.TabData>>()

    val currentType: LiveData<Int> get() = mutableCurrentType
    private val mutableCurrentType = MutableLiveData<Int>()

    var request: MsgRequest? = MsgRequest()
    /**
     * Accumulates every shown message across pages; observers receive this same reference, not a
     * copy.
     */
    private val infos = ArrayList<HomeMsg>()

    init {
        request?.callback = this
    }

    override fun onResult(info: PagerInfo?) {
        // Posted before the success check so observers learn which tab answered, even on failure.
        mutableCurrentType.postValue(tabType)
        // Parsed as (data present and errno 0) or tab -9999, so tab -9999 passes even with null
        // info; handleInfo then returns at once when data is null.
        if (info?.data != null && info.errno == 0 || tabType == -9999) {
            Schedulers.post {
                // refresh type 1 appends a page and is not cached
                if (refreshType != 1) {
                    MsgConfig.getInstance().saveCache(tabType, info)
                }
                mutableShowLoading.postValue(false)
                handleInfo(info)
            }
            return
        }
        retry()
    }

    override fun onError() {
        mutableCurrentType.postValue(tabType)
        retry()
    }

    private fun retry() {
        Schedulers.post {
            mutableShowLoading.postValue(false)
            // refresh type 2 falls back to the cached page
            if (refreshType == 2) {
                val cache = MsgConfig.getInstance().getCache(tabType)
                handleInfo(cache)
            } else {
                hideLoadMore()
            }
        }
    }

    private fun handleInfo(info: PagerInfo?) {
        val data = info?.data ?: return
        data.mList?.let {
            for (msg in it) {
                // Tags each message with the tab it was loaded for.
                msg.msgTabType = tabType
            }
        }
        if ((data.mTabDatas?.size ?: 0) > 0) {
            mutableTabs.postValue(data.mTabDatas)
        }
        // for tab type -9999 only the tabs are updated
        if (tabType == -9999) {
            hideLoadMore()
            return
        }
        if (refreshType == 1) {
            appendPage(info, pageNumber)
        } else {
            replaceList(info)
        }
    }

    private fun hideLoadMore() {
        mutableMoreType.postValue(HIDE_MORE_TAG)
        mutableShowRefresh.postValue(false)
    }

    private fun appendPage(info: PagerInfo?, currentPage: Int) {
        mutableEmptyShowing.postValue(false)
        if (hasData(info)) {
            info?.data?.mList?.let { infos.addAll(it) }
            // The page counter moves to pageNumber only when the appended page had messages, so an
            // empty page leaves it unchanged.
            paramsManager?.setPage(currentPage)
            // a full page of 10 means more may follow
            updateMoreType((info?.data?.mList?.size ?: 0) >= 10)
            mutableHomeMsgList.postValue(infos)
        } else {
            mutableMoreType.postValue(SHOW_NO_MORE_TAG)
        }
    }

    private fun replaceList(info: PagerInfo?) {
        mutableShowRefresh.postValue(false)
        // A replace always resets paging to page 1, even when the answer is empty.
        paramsManager?.setPage(1)
        if (hasData(info)) {
            mutableEmptyShowing.postValue(false)
            infos.clear()
            info?.data?.mList?.let { infos.addAll(it) }
            // Judged on the new list size, e.g. 10 messages post SHOW_LOAD_MORE and 7 post
            // SHOW_NO_MORE.
            updateMoreType(infos.size >= 10)
            mutableHomeMsgList.postValue(infos)
        } else if (infos.size > 0) {
            hideLoadMore()
        } else {
            mutableEmptyShowing.postValue(true)
        }
    }

    private fun hasData(info: PagerInfo?): Boolean {
        // False for null info, null data, null list or an empty list.
        return ((info ?: return false).data?.mList?.let { it.size > 0 } ?: false)
    }

    private fun updateMoreType(showLoadingMore: Boolean) {
        if (showLoadingMore) mutableMoreType.postValue(SHOW_LOAD_MORE_TAG)
        else mutableMoreType.postValue(SHOW_NO_MORE_TAG)
    }

    fun updateMsgCount(msgCount: MsgCount) {
        mutableMsgCount.postValue(msgCount)
    }

    fun bind(paramsManager: ParamsManager, params: Params) {
        this.paramsManager = paramsManager
        this.tabType = params.tabType
        this.refreshType = params.refreshType
        this.pageNumber = params.pageNumber
        // The fields are set before loading because the callbacks read them; a null request skips
        // the load.
        request?.load(tabType, pageNumber)
    }

    companion object {
        /**
         * Strings posted to moreType to pick the footer state.
         */
        const val SHOW_LOAD_MORE_TAG = "SHOW_LOAD_MORE"
        const val SHOW_NO_MORE_TAG = "SHOW_NO_MORE"
        const val HIDE_MORE_TAG = "HIDE_MORE"
    }
}
