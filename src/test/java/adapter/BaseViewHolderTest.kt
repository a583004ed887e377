/*
 * Robolectric tests of BaseViewHolder's row builders: colored label chips, feature rows with a
 * highlight and a tooltip icon, and recommendation tags dropped when they don't fit the row width.
 * An anonymous subclass over a bare FrameLayout serves as the holder. px turns dimension resources
 * into pixels for the margin checks.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendLabel
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.widgets.HotMapV2CardItemTagView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseViewHolderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * An anonymous subclass lets the test build the holder directly without a list item layout.
     */
    private val holder = object : BaseViewHolder(FrameLayout(context)) {}
    private fun px(id: Int) = context.resources.getDimensionPixelSize(id)

    @Test
    fun labelsShowAtMostThreeChipsSpacedAfterTheFirst() {
        val row = LinearLayout(context)
        // Example: labels A, B, C and D go in and chips A, B and C come out, with left margins of
        // 0, 6dp and 6dp; the "#FF0000" color string becomes the text color 0xFFFF0000.
        holder.addLabels(row, listOf("A", "B", "C", "D").map { RecommendLabel(it, "#FF0000", null) })
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(listOf("A", "B", "C"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() })
        val margins = (0 until 3).map { (row.getChildAt(it).layoutParams as ViewGroup.MarginLayoutParams).leftMargin }
        assertEquals(listOf(0, px(R.dimen._6_dp), px(R.dimen._6_dp)), margins)
        assertEquals(0xFFFF0000.toInt(), (row.getChildAt(0) as TextView).currentTextColor)
        // A null list must hide the row and remove the earlier chips, not just leave them in
        // place.
        holder.addLabels(row, null)
        assertEquals(View.GONE, row.visibility)
        assertEquals(0, row.childCount)
    }

    @Test
    fun featureRowsShowHighlightAndTooltipIcon() {
        val rows = LinearLayout(context)
        // The first row has only a highlight; the second adds bubble text, which is expected to
        // make its icon visible.
        holder.addFeatureTags(rows, listOf(
            ExtraInfo(title = "Dist", highlightText = "3", highlightSuffix = "km"),
            ExtraInfo(title = "Hot", bubbleText = "tip")
        ))
        assertEquals(2, rows.childCount)
        val first = rows.getChildAt(0)
        assertEquals("Dist", first.findViewById<TextView>(R.id.tv_feature_text).text.toString())
        // The highlight text and suffix are joined without a space, so 3 and km give 3km.
        assertEquals("3km", first.findViewById<TextView>(R.id.tv_feature_highlight_text).text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.iv_icon).visibility)
        val second = rows.getChildAt(1)
        // The second row is expected to carry a 4dp top margin.
        assertEquals(px(R.dimen._4_dp), (second.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        val icon = second.findViewById<View>(R.id.iv_icon)
        assertEquals(View.VISIBLE, icon.visibility)
        val host = FrameLayout(context).apply { addView(rows) }
        // The rows are attached to a started activity's window before the click, since a popup
        // anchored to a detached view has no window token.
        org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(host)
        icon.performClick()
        // Robolectric records the latest popup shown on the application, so this is the tooltip
        // the click opened.
        val pop = org.robolectric.Shadows.shadowOf(context).latestPopupWindow
        assertEquals("tip", (pop.contentView as TextView).text.toString())
        // The tooltip's width is checked against the 198dp dimension.
        assertEquals(px(R.dimen._198_dp), pop.width)
    }

    @Test
    fun recommendTagsSkipThoseThatDoNotFit() {
        // Tags of 30, 60 and 1 characters are each measured unconstrained to get their natural
        // widths before the row is sized.
        val tags = listOf("a".repeat(30), "b".repeat(60), "c").map { RecommendTag(it) }
        val widths = tags.map {
            HotMapV2CardItemTagView(it, context).apply {
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            }.measuredWidth
        }
        // The gap between tags is taken as 6dp, truncated to whole pixels.
        val gap = (6 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        // room for the first tag and its gap plus the last tag only
        val host = FrameLayout(context).apply { addView(row, FrameLayout.LayoutParams(widths[0] + gap + widths[2], 50)) }
        org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(host)
        holder.addRecommendTag(row, tags)
        // Runs any posted main-thread work before the row is read, so layout-dependent fitting has
        // finished.
        ShadowLooper.idleMainLooper()
        val shown = (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        // Example: the row is w0+gap+w2 wide, so the 60-character tag overflows and is skipped.
        // The short tag after it still fits and is shown, so fitting does not stop at the first
        // tag that misfits.
        assertEquals(listOf(tags[0].text, tags[2].text), shown)
        // An empty list, like null for labels, must hide the row.
        holder.addRecommendTag(row, emptyList())
        assertEquals(View.GONE, row.visibility)
    }
}
