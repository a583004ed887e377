/*
 * Inflates its own layout and drives a three-state card: hidden until the first update, then
 * either address-only or address plus a POI list. updateAddressResult stores the address, refills
 * the adapter, toggles the list and reports state changes to the listener. POI taps pass straight
 * through to the adapter's listener. No shown path returns the card to the hidden state.
 */
package com.sdk.address.address.confirm.search.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/** The bottom card of the search confirm page: the address to confirm, and the POIs recommended near it. */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val destination: TextView
    private val guideList: LinearLayout
    private val adapter: GuidePoiAdapter
    private var confirmAddress: RpcPoi? = null
    /**
     * Starts hidden, so the first update always reports a change, from 0 to either 1 or 2.
     */
    private var cardState = STATE_HIDDEN
    private var stateListener: BottomCardStateChangeListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.search_confirm_bottom_guide_layout, this)
        destination = findViewById(R.id.confirm_guide_destination)
        guideList = findViewById(R.id.confirm_guide_poi_list)
        adapter = GuidePoiAdapter(guideList)
    }

    /**
     * While the listener is null, state changes are not reported.
     */
    fun setBottomCardStateChangeListener(listener: BottomCardStateChangeListener?) {
        stateListener = listener
    }

    fun setItemClickListener(listener: GuidePoiAdapter.ItemClickListener?) {
        adapter.itemClickListener = listener
    }

    fun getConfirmAddress(): RpcPoi? = confirmAddress

    /** Shows the address of the result (and its recommended POIs); a drag shows the address alone. */
    fun updateAddressResult(result: CommonAddressResult?, isDrag: Boolean) {
        confirmAddress = result?.address
        destination.text = confirmAddress?.base_info?.displayname
        // A drag or a null result empties the list, so the card falls back to the address-only
        // state. For example, a result with two POIs gives STATE_GUIDE, and a drag after it gives
        // STATE_ADDRESS.
        adapter.pois = if (isDrag || result == null) emptyList() else result.recommendPois
        guideList.visibility = if (adapter.pois.isEmpty()) View.GONE else View.VISIBLE
        val newState = if (adapter.pois.isEmpty()) STATE_ADDRESS else STATE_GUIDE
        // The listener fires only on an actual change, so repeated updates of the same kind stay
        // silent. The height passed comes from the last layout pass, so it may not yet reflect the
        // list's new visibility.
        if (newState != cardState) {
            val old = cardState
            cardState = newState
            stateListener?.onCardStateChanged(old, newState, height)
        }
    }

    /** The card height that shows the address to confirm in full. */
    fun getGuideBestViewCardHeight(): Int = destination.bottom + paddingBottom

    /**
     * Sets both flags on the destination text view only, not on the whole card.
     */
    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        destination.isClickable = clickableAndEnable
        destination.isEnabled = clickableAndEnable
    }

    interface BottomCardStateChangeListener {
        fun onCardStateChanged(oldState: Int, newState: Int, cardHeight: Int)
        fun onCardOffset(offset: Float)
    }

    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_ADDRESS = 1
        const val STATE_GUIDE = 2
    }
}
