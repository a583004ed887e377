/*
 * Binds each state-detection item to a list row for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder records a show event and fills
 * in the title and subtitle. It also shows a filled, white-text button only when the item's action
 * has text. Tapping that button opens the action's URL when one exists, then records a click.
 */
package ralbera.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.statedetection.R

import model.StateDetectionItem
import databinding.StateDetectionItemBinding

import tracking.Tracker

import me.drakeet.multitype.ItemViewBinder

class SolidStateAdapter(private val mContext: Context) :
    ItemViewBinder<StateDetectionItem.Item, SolidStateAdapter.ViewHolder>() {

    class ViewHolder(val binding : StateDetectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent:ViewGroup): ViewHolder {
        val binding = StateDetectionItemBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectionItem.Item) {
        // This runs on every bind, so a row that scrolls back into view is reported again.
        Tracker.trackShow(1, item.id)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle
            // TextUtils.isEmpty treats null as empty, so a missing action, null text or "" all
            // hide the button.
            if (!TextUtils.isEmpty(item.action?.text)) {
                button.visibility = View.VISIBLE
                button.setTextColor(button.resources.getColor(R.color.white))
                button.text = item.action?.text
                button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                button.setOnClickListener {
                    onButtonClick(item, this@SolidStateAdapter, it)
                }
            } else {
                // Rows are recycled, so the button must be hidden here or it would keep the
                // previous item's state.
                button.visibility = View.GONE
            }
        }
    }

    private fun onButtonClick(
        item: StateDetectionItem.Item,
        adapter: SolidStateAdapter,
        view: View
    ) {
        item.action?.let { action ->
            action.url?.let { url ->
                UrlNavigator.getInstance().navigate(adapter.mContext, url)
            }
        }
        // The click is recorded even when there is no URL, with "" when the text is null.
        Tracker.trackClick(1, item.id, item.action?.text ?: "")
    }
}
