/*
 * Checks the hot map recommendation row binder. Binding keeps at most three of an item's labels,
 * colors each from its own color string, gives every label after the first a left margin, hides
 * the guide and makes the arrow invisible. A click on the row passes the item's position and title
 * to the callback, starts a geo: view intent and records an event. Rebinding a recycled holder
 * clears the old labels.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.Data.Item
import com.didichuxing.omega.sdk.Omega
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonItemHotMapRecommendViewHolderTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun bindsAtMostThreeLabelsAndRowClickCallsTheCallbackAndNavigates() {
        val navs = mutableListOf<MapServiceProvider.NavInfo>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The callback's second argument is not needed here.
        val binder = CommonItemHotMapRecommendViewHolder(activity) { nav, _ -> navs.add(nav) }
        val adapter = MultiTypeAdapter()
        adapter.register(Item::class.java, binder)
        val item = Item().apply {
            lat = 30.5
            lng = 104.1
            title = "Station"
            subtitle = "busy"
            // Five labels are given so that the cap of three shows; the third child must be L3.
            labels = (1..5).map { n -> Item.Label().apply { text = "L$n"; textColor = "#112233" } }
        }
        adapter.items = listOf(item)
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0) as CommonItemHotMapRecommendViewHolder.ViewHolder
        // Events are cleared just before binding, so the first event found after the click comes
        // from this row.
        Omega.events.clear()
        adapter.onBindViewHolder(holder, 0)

        val labels = holder.binding.llLabels
        assertEquals(3, labels.childCount)
        assertEquals("L3", (labels.getChildAt(2) as TextView).text.toString())
        assertEquals(0xFF112233.toInt(), (labels.getChildAt(0) as TextView).currentTextColor)
        assertEquals(0, (labels.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals(app.resources.getDimensionPixelSize(com.didi.sdk.business.core.statedetection.R.dimen._6_dp),
            (labels.getChildAt(1).layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals(View.GONE, holder.binding.llGuide.visibility)
        assertEquals(View.INVISIBLE, holder.binding.ivArrow.visibility)

        holder.binding.rlItem.performClick()
        assertEquals(listOf(MapServiceProvider.NavInfo(30.5, 104.1, "Station")), navs)
        val nav = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, nav.action)
        // The intent URI is geo:lat,lng with a query repeating the position and the title in
        // parentheses.
        assertEquals("geo:30.5,104.1?q=30.5,104.1(Station)", nav.data.toString())
        assertEquals("hh_hot_map_recommend_item_sw", Omega.events.first().id)

        // the recycled holder, bound to an item without labels, shows none of the earlier ones
        adapter.items = listOf(Item())
        // Rebinding to an item without labels removes the old label views and hides the container.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(0, labels.childCount)
        assertEquals(View.GONE, labels.visibility)
    }
}
