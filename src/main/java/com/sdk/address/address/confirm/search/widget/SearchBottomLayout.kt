/*
 * A bottom panel that wraps one guide confirm card and relays its events to a single outside
 * listener. The init block inflates the layout, finds the card, and hooks its state, offset,
 * confirm-click and list-item callbacks. Each callback forwards to the current listener only when
 * one is set, so events before setOnDestinationBottomLayoutListener are dropped. Callers drive the
 * card through showConfirmCard and hideConfirmCard and read its heights for placement.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.GuidePoiAdapter
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

/**
 * 地址搜索确认页底部布局
 */
class SearchBottomLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Can be replaced or cleared at any time; each relay reads it at event time, so a swap takes
     * effect on the next event.
     */
    private var mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener? = null
    private var mSolmeLioParam: PoiSelectParam<*, *>? = null
    private val mBottomGuideConfirmCard: SearchConfirmBottomGuideLayout

    init {
        // Inflating into this must come before findViewById, or the card lookup below finds
        // nothing.
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        mBottomGuideConfirmCard =
            findViewById(R.id.search_guide_confirm_layout)
        mBottomGuideConfirmCard.setBottomCardStateChangeListener(object :
            SearchConfirmBottomGuideLayout.BottomCardStateChangeListener {
            override fun onCardStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
                if (mOnDestinationBottomLayoutListener != null) {
                    mOnDestinationBottomLayoutListener?.onCardStateChanged(oldState, newState, cardHeight)
                }
            }

            override fun onCardOffset(offset: Float) {
                if (mOnDestinationBottomLayoutListener != null) {
                    mOnDestinationBottomLayoutListener?.onCardOffset(offset)
                }
            }
        })
        // The click reports whatever address the card holds at click time through
        // onDestinationClick, not the result last passed to showConfirmCard.
        mBottomGuideConfirmCard.findViewById<View?>(R.id.confirm_guide_destination).setOnClickListener(
            OnClickListener { view: View? ->
                if (mOnDestinationBottomLayoutListener != null) {
                    mOnDestinationBottomLayoutListener?.onDestinationClick(mBottomGuideConfirmCard.getConfirmAddress())
                }
            })

        mBottomGuideConfirmCard.setItemClickListener(object :
            GuidePoiAdapter.ItemClickListener {
            override fun onItemClick(poi: RpcPoi?) {
                if (mOnDestinationBottomLayoutListener != null) {
                    mOnDestinationBottomLayoutListener!!.onItemClick(poi)
                }
            }

        })
    }

    fun setSolmeLioParam(mSolmeLioParam: PoiSelectParam<*, *>?) {
        this.mSolmeLioParam = mSolmeLioParam
    }

    /**
     * Shows both this panel and the card, then re-enables the confirm button, so any earlier
     * disable is undone on each show.
     */
    fun showConfirmCard(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        this.visibility = View.VISIBLE
        mBottomGuideConfirmCard.visibility = View.VISIBLE
        mBottomGuideConfirmCard.updateAddressResult(commonAddressResult, isDrag)
        setConfirmButtonClickableAndEnable(true)
    }

    /**
     * Only the card is hidden; this panel keeps its own visibility until showConfirmCard sets it
     * again.
     */
    fun hideConfirmCard() {
        mBottomGuideConfirmCard.visibility = View.GONE
    }

    fun setOnDestinationBottomLayoutListener(mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener?) {
        this.mOnDestinationBottomLayoutListener = mOnDestinationBottomLayoutListener
    }

    fun getConfirmCardHeight(): Int {
        // Uses the laid-out bounds, so it is 0 before the first layout pass; a card with top 1200
        // and bottom 1800 gives 600.
        return mBottomGuideConfirmCard.getBottom() - mBottomGuideConfirmCard.getTop()
    }

    fun getGuideBestViewCardHeight(): Int {
        return mBottomGuideConfirmCard.getGuideBestViewCardHeight()
    }

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        mBottomGuideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }

    interface OnDestinationBottomLayoutListener {
        fun onCardStateChanged(oldState: Int, newState: Int, cardHeight: Int)
        fun onCardOffset(offset: Float)
        fun onDestinationClick(poi: RpcPoi?)
        fun onItemClick(poi: RpcPoi?)
    }
}
