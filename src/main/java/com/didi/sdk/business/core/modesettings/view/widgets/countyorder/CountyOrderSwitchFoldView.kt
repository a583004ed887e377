/*
 * A LinearLayout that inflates its own layout and shows one title entry for a county region. The
 * title view is found once in init, so bindRegion can be called again and again to refresh
 * visibility, text and click handling. Clicks are throttled through ClickGuard and open the
 * region's url when it is non-empty.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setTextSafe
import com.didi.sdk.tools.utils.ClickGuard
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import kotlin.jvm.JvmOverloads

class CountyOrderSwitchFoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitleTv: KfTextView

    init {

        // Passing this as root attaches the inflated children straight to this layout.
        LayoutInflater.from(context)
            .inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)

        mTitleTv = findViewById(R.id.county_order_switch_fold_title_tv)
    }

    /**
     * Shows the entry only when the region allows it and has a title; a click opens the region's url.
     */
    fun bindRegion(switchInfo: CountyOrder.CountyRegion?) {

        // A non-null region must report isShown(); the title check then decides, and if either
        // fails the whole view is hidden.
        if ((switchInfo == null || switchInfo.isShown()) && !TextUtil.isEmpty(switchInfo?.countyInfo?.title)) {
            visibility = VISIBLE
            setTextSafe(mTitleTv, switchInfo?.countyInfo?.title)
            // Each bind replaces the earlier listener, so a click opens the most recently bound
            // region.
            setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // A missing or empty url makes the click do nothing.
                val url = switchInfo?.countyInfo?.url?.takeIf { !TextUtil.isEmpty(it) }
                if (url != null) {
                    UrlNavigator.getInstance().navigate(context, url)
                }
            }
        } else visibility = GONE
    }

}
