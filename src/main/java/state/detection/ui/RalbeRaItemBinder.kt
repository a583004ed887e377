/*
 * Shows RalbeRaItem.Item entries as RecyclerView rows through the multitype ItemViewBinder:
 * onCreateViewHolder inflates a RalbeRaItemBinding, and onBindViewHolder fills in the title and
 * subtitle and a visible button with white text, logging an exposure on each bind and a click on
 * each tap.
 */
package state.detection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.ToastHelper
import fl.RalbeRaItem
import gl.RalbeRaItemBinding
import hl.Tracker
import me.drakeet.multitype.ItemViewBinder

class RalbeRaItemBinder : ItemViewBinder<RalbeRaItem.Item, RalbeRaItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = RalbeRaItemBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: ViewHolder, item: RalbeRaItem.Item) {
        // This runs on every bind, so a row that scrolls back into view is counted again.
        Tracker.exposure(1, item.id)

        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle
            // Visibility, color and background are set again on each bind because a recycled
            // holder keeps what an earlier item left.
            button.visibility = View.VISIBLE
            button.setTextColor(button.resources.getColor(R.color.white))
            button.text = item.button?.text
            button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)

            button.setOnClickListener {
                ToastHelper.toast(BusinessApi.getInstance().appContext, null)
                // When the item has no button text, the click is logged with an empty string.
                Tracker.click(1, item.id, item.button?.text ?: "")
            }
        }
    }

    /**
     * The holder keeps the binding so that onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(val binding: RalbeRaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
