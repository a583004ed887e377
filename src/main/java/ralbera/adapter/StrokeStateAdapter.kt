/*
 * Binds state-detection items to list rows with an outlined, dark-text button. It follows the same
 * create, bind and click path as the filled variant. Binding records a show event, sets the title
 * and shows the subtitle highlighted in the app's highlight color. The button appears only when
 * the action has text, and tapping it opens the action's URL if one is set, then records a click.
 */
package ralbera.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil

import model.StateDetectionItem
import databinding.StateDetectionItemBinding

import tracking.Tracker

import me.drakeet.multitype.ItemViewBinder

class StrokeStateAdapter(private val mContext: Context) :
    ItemViewBinder<StateDetectionItem.Item, StrokeStateAdapter.ViewHolder>() {

    class ViewHolder(val binding: StateDetectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = StateDetectionItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectionItem.Item) {
        Tracker.trackShow(1,item.id)
        holder.binding.apply {
            title.text = item.title
            // The highlight color comes from the AppInfo singleton on every bind.
            subtitle.text = TextUtil.highlight(
                item.subtitle, AppInfo.getInstance().highlightColor())
            if (!TextUtils.isEmpty(item.action?.text)) {
                button.visibility = View.VISIBLE
                button.setTextColor(button.resources.getColor(R.color.color_333333))
                button.text = item.action?.text
                button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                button.setOnClickListener {
                    onButtonClick(item, this@StrokeStateAdapter, it)
                }
            } else {
                // The button is hidden explicitly because a recycled holder may still show the
                // button from an earlier item.
                button.visibility = View.GONE
            }
        }
    }

    private fun onButtonClick(
        item: StateDetectionItem.Item,
        adapter: StrokeStateAdapter,
        view: View
    ) {
        // This guard also skips navigation for an empty-string URL, which a plain null check would
        // still pass to the navigator.
        if (!TextUtils.isEmpty(item.action?.url)) {
            item.action?.let { action ->
                action.url?.let { url ->
                    UrlNavigator.getInstance().navigate(adapter.mContext, url)
                }
            }
        }
        // The click is tracked whether or not navigation happened, with "" sent when the action
        // text is null.
        Tracker.trackClick(1,item.id, item.action?.text ?: "")
    }

}
