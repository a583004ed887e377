/*
 * Checks that SearchBottomLayout shows a confirm card for a CommonAddressResult and reports card
 * state changes to its listener as old and new state pairs. It also checks that taps are
 * forwarded. The destination view passes the result's address, and a row of the poi list passes
 * the matching recommended poi. hideConfirmCard hides the confirm section.
 */
package com.sdk.address.address.confirm.search.widget

import android.view.View
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchBottomLayoutTest {
    @Test
    fun confirmCardForwardsStateAndDestinationClicks() {
        val events = mutableListOf<String>()
        var clicked: RpcPoi? = null
        val layout = SearchBottomLayout(RuntimeEnvironment.getApplication())
        layout.setOnDestinationBottomLayoutListener(object : SearchBottomLayout.OnDestinationBottomLayoutListener {
            override fun onCardStateChanged(oldState: Int, newState: Int, cardHeight: Int) { events += "$oldState>$newState" }
            override fun onCardOffset(offset: Float) {}
            override fun onDestinationClick(poi: RpcPoi?) { clicked = poi }
            override fun onItemClick(poi: RpcPoi?) { clicked = poi }
        })
        val address = RpcPoi(RpcPoiBaseInfo().apply { displayname = "A" })
        val result = CommonAddressResult().apply {
            this.address = address
            recommendPois.add(RpcPoi(RpcPoiBaseInfo().apply { displayname = "B" }))
        }
        // With the false flag, the card moves from state 0 to 2 and the whole layout becomes
        // visible.
        layout.showConfirmCard(false, result)
        assertEquals(View.VISIBLE, layout.visibility)
        assertEquals(listOf("0>2"), events)
        layout.findViewById<View>(R.id.confirm_guide_destination).performClick()
        assertSame(address, clicked)
        // The list's first child is the row built for recommendPois[0], and tapping it passes that
        // exact object.
        layout.findViewById<android.view.ViewGroup>(R.id.confirm_guide_poi_list).getChildAt(0).performClick()
        assertSame(result.recommendPois[0], clicked)
        // Showing the card again with true moves it from 2 to 1, and the change is reported with
        // the previous state.
        layout.showConfirmCard(true, result)
        assertEquals(listOf("0>2", "2>1"), events)
        layout.hideConfirmCard()
        // Hiding is checked on the confirm section by its id, not on the whole layout.
        assertEquals(View.GONE, layout.findViewById<View>(R.id.search_guide_confirm_layout).visibility)
    }
}
