/*
 * Text row that shows a common address's name, or a prompt string while none is set. The click
 * action is chosen from the current POI at tap time, so calling setPoi alone switches the row
 * between the set and menu actions.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi

/** The home or company row: shows the address, or asks to set one; a tap opens the menu or the setting. */
class HomeCompanyItemView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var poi: RpcCommonPoi? = null

    interface HomeCompanyItemListener {
        fun onClickMenu(itemType: Int)
        fun onClickToSet(itemType: Int)
    }

    init {
        // Runs after poi is initialised, so the row starts with the prompt text.
        setPoi(null)
    }

    fun setItemListener(itemType: Int, listener: HomeCompanyItemListener) {
        setOnClickListener { if (poi == null) listener.onClickToSet(itemType) else listener.onClickMenu(itemType) }
    }

    fun setPoi(poi: RpcCommonPoi?) {
        this.poi = poi
        text = poi?.displayName ?: context.getString(R.string.home_company_item_to_set)
    }
}
