/*
 * Drives MsgViewModel.bind against a mock server and checks the LiveData state it sets. The tests
 * cover appending pages, falling back to the cached first page when a refresh fails, and the empty
 * state. The shared request host is pointed at the mock server when the test object is built and
 * restored in tearDown. Every assertion first polls its LiveData while running the main looper.
 */
package msg.list

import android.os.Looper
import androidx.lifecycle.LiveData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import params.Params
import params.ParamsManager

@RunWith(RobolectricTestRunner::class)
class MsgViewModelTest {
    private val server = MockWebServer().apply { start() }
    private val vm = MsgViewModel()
    private val pm = ParamsManager()
    /**
     * Saved so tearDown can put the shared host back after init repoints it.
     */
    private val host = MsgRequest.host

    init {
        MsgRequest.host = server.url("/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
        MsgRequest.host = host
    }

    /**
     * Builds a successful page with n empty items and a single tab of type 1.
     */
    private fun page(n: Int) = MockResponse().setBody(
        "{\"errno\":0,\"data\":{\"mList\":[" + List(n) { "{}" }.joinToString(",") + "],\"mTabDatas\":[{\"tabType\":1}]}}")

    /**
     * Polls for up to five seconds, idling the main looper between checks. The final assert then
     * reports the last value seen if the wait timed out.
     */
    private fun <T> await(data: LiveData<T>, expected: T) {
        val end = System.currentTimeMillis() + 5000
        while (data.value != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, data.value)
    }

    @Test
    fun pagesAppendAndFailedRefreshFallsBackToCache() {
        server.enqueue(page(10))
        vm.bind(pm, Params(tabType = 1, refreshType = 0, pageNumber = 1))
        // A page of ten leaves load-more shown, and the request carries the tab type and the page
        // number.
        await(vm.moreType, MsgViewModel.SHOW_LOAD_MORE_TAG)
        assertEquals("/msg/list?tab_type=1&page=1", server.takeRequest().path)
        assertEquals(10, vm.homeMsgList.value!!.size)
        // Every item ends up with tab type 1, even though the served items carry none.
        assertTrue(vm.homeMsgList.value!!.all { it.msgTabType == 1 })
        assertEquals(false, vm.emptyShowing.value)
        assertEquals(1, vm.tabs.value!!.size)

        server.enqueue(page(3))
        vm.bind(pm, Params(tabType = 1, refreshType = 1, pageNumber = 2))
        // A short page of three is appended, giving 13 items. It ends paging and moves the current
        // page to 2.
        await(vm.moreType, MsgViewModel.SHOW_NO_MORE_TAG)
        assertEquals(13, vm.homeMsgList.value!!.size)
        assertEquals(2, pm.currentPage)

        server.enqueue(MockResponse().setResponseCode(500))
        // This refresh fails with a 500. The list goes back to the first page's ten items, the
        // current page to 1, and load-more is shown again.
        vm.bind(pm, Params(tabType = 1, refreshType = 2, pageNumber = 1))
        await(vm.moreType, MsgViewModel.SHOW_LOAD_MORE_TAG)
        assertEquals(10, vm.homeMsgList.value!!.size)
        assertEquals(1, pm.currentPage)
    }

    @Test
    fun emptyFirstPageShowsEmptyAndErrorHidesMore() {
        server.enqueue(page(0))
        vm.bind(pm, Params(tabType = 5, refreshType = 0, pageNumber = 1))
        // An empty first page shows the empty state.
        await(vm.emptyShowing, true)
        server.enqueue(MockResponse().setResponseCode(500))
        vm.bind(pm, Params(tabType = 5, refreshType = 0, pageNumber = 1))
        // A failed load hides the more footer and turns the loading indicator off.
        await(vm.moreType, MsgViewModel.HIDE_MORE_TAG)
        assertEquals(false, vm.showLoading.value)
    }
}
