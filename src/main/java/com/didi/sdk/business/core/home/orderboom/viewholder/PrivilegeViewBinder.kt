/*
 * Renders privilege list items inside a MultiType RecyclerView list and routes taps on them. Each
 * item's title, highlight text and subtitle fill an inflated ItemPrivilegeBinding. A tap first
 * hands the item to the constructor callback, then opens its jumpUrl when one is set.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import ai.ItemPrivilegeBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.getColorInt
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewBinder(private val clickCallback: (PrivilegeListResponse.Data.Item) -> Unit) :
    ItemViewBinder<PrivilegeListResponse.Data.Item, PrivilegeViewBinder.PrivilegeViewHolder>() {
    companion object {
        /**
         * Resolved once, when the companion is initialized, and shared by every bind.
         */
        private val HIGHLIGHT_COLOR = getColorInt(R.color.color_FA6528)
    }

    /**
     * The callback always runs, even when there is no URL to open; navigation uses the row's own
     * context.
     */
    private fun handleItemClick(data: PrivilegeListResponse.Data.Item, holder: PrivilegeViewHolder, v: View) {
        clickCallback.invoke(data)
        if (!TextUtil.isEmpty(data.jumpUrl)) {
            UrlNavigator.getInstance().navigate(holder.itemView.context, data.jumpUrl ?: "")
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PrivilegeViewHolder {
        return PrivilegeViewHolder(ItemPrivilegeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, item: PrivilegeListResponse.Data.Item) {
        holder.binding.title.text = item.title
        holder.binding.highlight.text = TextUtil.highlight(item.highlightText, 24, HIGHLIGHT_COLOR, true)
        holder.binding.subtitle.text = TextUtil.highlight(item.subTitle, 24, HIGHLIGHT_COLOR, true)
        // Set again on each bind, so a recycled holder reports the item it currently shows rather
        // than an earlier one.
        holder.binding.root.setOnClickListener { v: View ->
            handleItemClick(
                item, holder, v
            )
        }
    }

    class PrivilegeViewHolder(val binding: ItemPrivilegeBinding) : RecyclerView.ViewHolder(binding.root)
}
