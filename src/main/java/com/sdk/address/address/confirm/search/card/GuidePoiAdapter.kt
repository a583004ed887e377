/*
 * Rebuilds every row from scratch each time pois is assigned. Each row shows the POI's display
 * name with fixed pixel padding.
 */
package com.sdk.address.address.confirm.search.card

import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.poibase.model.RpcPoi

/** Puts the POIs the confirm card recommends, one row each, into a list view; a tap on one goes to the item listener. */
class GuidePoiAdapter(private val list: LinearLayout) {
    var pois: List<RpcPoi> = emptyList()
        set(value) {
            field = value
            list.removeAllViews()
            value.forEach { poi ->
                val row = TextView(list.context)
                // A missing base info or name leaves the row blank.
                row.text = poi.base_info?.displayname
                row.setPadding(32, 24, 32, 24)
                // The listener is read at tap time, so a listener set after pois still receives
                // taps. While the listener is null, taps are ignored.
                row.setOnClickListener { itemClickListener?.onItemClick(poi) }
                list.addView(row)
            }
        }
    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(poi: RpcPoi?)
    }
}
