/*
 * Checks that the fold view hides itself for a null region, a region not marked shown, or one with
 * an empty title, and otherwise shows the title and opens the region's URL on a tap. Two taps in a
 * row start only one activity.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountyOrderSwitchFoldViewTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun region(shown: Boolean, title: String?, url: String?) = CountyOrder.CountyRegion().apply {
        this.shown = shown
        countyInfo = CountyOrder.CountyInfo().apply { this.title = title; this.url = url }
    }

    @Test
    fun showsOnlyShownRegionsWithTitleAndTapOpensTheUrlOnce() {
        val view = CountyOrderSwitchFoldView(app)
        view.bindRegion(null)
        assertEquals(View.GONE, view.visibility)
        view.bindRegion(region(false, "T", "u://x"))
        assertEquals(View.GONE, view.visibility)
        // An empty title hides the view just as a missing one would, even with shown set and a URL
        // present.
        view.bindRegion(region(true, "", "u://x"))
        assertEquals(View.GONE, view.visibility)

        view.bindRegion(region(true, "T", "u://x"))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("T", view.findViewById<TextView>(R.id.county_order_switch_fold_title_tv).text.toString())
        // The clock moves one second before the taps; of the two immediate taps only one opens the
        // URL, as the null next activity shows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        view.performClick()
        assertEquals("u://x", shadowOf(app).nextStartedActivity.dataString)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
