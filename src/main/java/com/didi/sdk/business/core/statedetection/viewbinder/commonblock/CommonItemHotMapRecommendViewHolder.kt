/*
 * Binds one hot-map recommendation item into a RecyclerView row for a multitype adapter.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills the title, subtitle,
 * labels, an optional guide strip and an arrow, then calls HotMapTracker.trackItemExpose. Tapping
 * the row passes a NavInfo built from the item's coordinates and title to the caller's callback,
 * then navigates and tracks the click. bindLabels rebuilds the label row on every bind, and
 * showGuidePop opens a bubble under the guide icon.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.tools.colorFromString
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.NetImageView
import gl.ItemHotMapLabelBinding
import gl.ItemHotMapRecommendBinding
import me.drakeet.multitype.ItemViewBinder
import ki.Navigator
import hl.HotMapTracker

/**
 * mContext is used only for navigation; callback receives the NavInfo and the id of the clicked
 * view.
 */
class CommonItemHotMapRecommendViewHolder(
    private val mContext: Context,
    private val callback: (navInfo: MapServiceProvider.NavInfo, targetId: Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.Data.Item, CommonItemHotMapRecommendViewHolder.ViewHolder>() {

    class ViewHolder(val binding: ItemHotMapRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemHotMapRecommendBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Runs on every bind, so a recycled row scrolled back into view reports exposure again.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.Data.Item) {
        val binding = holder.binding
        val navInfo = MapServiceProvider.NavInfo(item.lat, item.lng, item.title)
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle

        // 标签
        bindLabels(binding.llLabels, item.labels)
        // 引导区
        val guide = item.guide
        // Visibility is set in both branches because a reused holder keeps whatever the previous
        // item left.
        if (guide != null) {
            binding.llGuide.visibility = View.VISIBLE
            val guideBackgroundColor = colorFromString(guide.backgroundColor, R.color.color_FFF4EB)
            val radiusDvalue = dimenPx(R.dimen._10_dp).toFloat()
            // Passing the same colour as start and end gives a solid fill, with all four corners
            // rounded to the 10dp radius.
            binding.llGuide.background = GradientDrawable().applyGradient(guideBackgroundColor
                , guideBackgroundColor, GradientDrawable.Orientation.LEFT_RIGHT, radiusDvalue, radiusDvalue, radiusDvalue, radiusDvalue)
            binding.ivRfIcon.loadImage(guide.iconUrl)
            binding.tvGuideTag.text = guide.iconText
            binding.tvGuideTag.setTextColor(colorFromString(guide.tagColor, R.color.color_FB6C02))
            binding.tvGuideSubText.text = guide.subText
            binding.tvGuideSubText.setTextColor(colorFromString(guide.subTextColor, R.color.color_FB6C02))

            // The icon appears only when bubbleText is non-null and non-empty; null fails the ==
            // true check.
            if (guide.bubbleText?.isNotEmpty() == true) {
                binding.ivRfGuideIcon.visibility = View.VISIBLE
                binding.ivRfGuideIcon.loadImage(guide.guideIconUrl)
                // The listener is replaced on each bind, so a recycled icon shows this item's
                // bubble text, not an earlier one.
                binding.ivRfGuideIcon.setOnClickListener {
                    showGuidePop(guide.bubbleText, binding.ivRfGuideIcon)
                }
            } else {
                binding.ivRfGuideIcon.visibility = View.GONE
            }
        } else {
            binding.llGuide.visibility = View.GONE
        }

        // The callback runs before navigation, and the click is tracked last.
        binding.rlItem.setOnClickListener {
            callback(navInfo, it.id)
            // If mContext is not a FragmentActivity, the safe cast hands null to navigate.
            Navigator.getInstance().navigate(mContext as? FragmentActivity, navInfo)
            HotMapTracker.trackItemClick(item)
        }
        if (item.showArrow) {
            binding.ivArrow.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the arrow's space, so row layout does not shift between items with
            // and without it.
            binding.ivArrow.visibility = View.INVISIBLE
        }
        HotMapTracker.trackItemExpose(item)
    }

    private fun bindLabels(llLabels: LinearLayout, labels: List<StateDetectHotMapRecommendResponse.Data.Item.Label>?) {
        // Clearing first keeps labels from a previous item from piling up in a reused row.
        llLabels.removeAllViews()
        if (labels.isNullOrEmpty()) {
            llLabels.visibility = View.GONE
            return
        } else {
            llLabels.visibility = View.VISIBLE
            labels.forEachIndexed { index, label ->
                // at most three labels are shown
                if (index > 2) return@forEachIndexed
                val labelView = ItemHotMapLabelBinding.inflate(LayoutInflater.from(llLabels.context), llLabels, false).root
                labelView.text = label.text
                labelView.setTextColor(colorFromString(label.textColor, R.color.color_666666))
                val labelBgColor = colorFromString(label.bgColor,R.color.color_14666666)
                val labelRadiusDvalue = dimenPx(R.dimen._10_dp).toFloat()
                labelView.background = GradientDrawable().applyGradient(
                    labelBgColor,
                    labelBgColor,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    labelRadiusDvalue,
                    labelRadiusDvalue,
                    labelRadiusDvalue,
                    labelRadiusDvalue
                )
                // Inflating with the parent but without attaching gives layout params that can be
                // cast here; the first label gets no left margin and each later one gets 6dp, so
                // three labels have two gaps.
                val params = labelView.layoutParams as? ViewGroup.MarginLayoutParams
                if (index > 0) {
                    params?.leftMargin = dimenPx(R.dimen._6_dp)
                    labelView.layoutParams = params
                }
                llLabels.addView(labelView)
            }

        }
    }

    private fun showGuidePop(bubbleText: String, anchorView: View) {
        if (TextUtil.isEmpty(bubbleText)) return
        // Only the anchor's screen x coordinate, location[0], is passed on to showAsDropDown.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        GuidePop.Builder()
            .setText(bubbleText)
            .setOutsideTouchable(true)
            .setWidth(dimenPx(R.dimen._198_dp))
            .setTouchable(true)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setYOffset(0)
            .show(anchorView.context).showAsDropDown(
                anchorView,
                0,
                dimenPx(R.dimen.__6_dp),
                location[0]
            )
    }
}
