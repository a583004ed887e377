/*
 * Checks HighRefuseStatusViewBinder, RalbeRaItemBinder and StateItemAdapter against their rows,
 * which are created and bound through a MultiTypeAdapter as a RecyclerView would. A reused row
 * rebound to another card must drop the visibility, typeface, text size and head background left
 * by the previous card. Taps record analytics events, and a detection result from ActivityWatcher
 * reaches the callback once.
 */
package welrofen

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.tools.utils.ClickGuard
import com.didichuxing.omega.sdk.Omega
import databinding.HighRefuseStatusItemBinding
import fl.RalbeRaItem
import me.drakeet.multitype.MultiTypeAdapter
import model.StateDetectionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wg.ActivityWatcher

@RunWith(RobolectricTestRunner::class)
class WelroFenBindersTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(ctx)

    /**
     * Passing a holder in rebinds it to another position, as RecyclerView does when it recycles a
     * row; that is how the first test exposes state left from the earlier card.
     */
    private fun bind(adapter: MultiTypeAdapter, pos: Int, holder: RecyclerView.ViewHolder? = null): RecyclerView.ViewHolder {
        val h = holder ?: adapter.onCreateViewHolder(parent, adapter.getItemViewType(pos))
        adapter.onBindViewHolder(h, pos)
        return h
    }

    /**
     * A head color builds a HeadInfo and null builds none; both cards share id c1 and the extra's
     * text Go and price 12.
     */
    private fun card(url: String?, head: String?) = StateDetectionItem.Item().apply {
        id = "c1"; title = "T"
        extra = StateDetectionItem.Item.Extra().apply { this.url = url; text = "Go"; price = "12" }
        subItems = listOf(StateDetectionItem.Item.SubItem().apply { title = "a" }, StateDetectionItem.Item.SubItem().apply { title = "b" })
        headInfo = head?.let { c -> StateDetectionItem.Item.HeadInfo().apply { color = c } }
    }

    @Test
    fun highRefuseCardBindsAndAReusedRowDropsThePreviousState() {
        val adapter = MultiTypeAdapter()
        adapter.register(StateDetectionItem.Item::class.java, HighRefuseStatusViewBinder(ctx))
        adapter.setItems(listOf(card(null, "#FF3366CC"), card("https://x", null)))
        // Card 0 has no url, two sub-items and a head color, so the action is hidden, the second
        // column shows sub-item b, and the price gets a ¥ prefix.
        val h = bind(adapter, 0) as HighRefuseStatusViewBinder.ViewHolder
        val b: HighRefuseStatusItemBinding = h.binding
        assertEquals(View.GONE, b.action.visibility)
        assertEquals(View.VISIBLE, b.doubleLayout.visibility)
        assertEquals("b", b.d2Title.text.toString())
        assertEquals("¥12", b.amount.text.toString())
        // The head color #FF3366CC becomes the gradient's first color 0x203366CC: the same RGB
        // with alpha 0x20.
        assertEquals(0x203366CC, (b.headBackground.background as GradientDrawable).colors!![0])
        assertEquals(Typeface.BOLD, b.title.typeface.style)

        // Card 1, with a url and no head, goes into the same holder, so each check below fails if
        // a value set for card 0 survives. A typeface left null counts as normal, and textSize in
        // pixels divided by scaledDensity gives 14 sp.
        bind(adapter, 1, h)
        assertEquals(View.VISIBLE, b.action.visibility)
        assertEquals(View.VISIBLE, b.ivMore.visibility)
        assertEquals(Typeface.NORMAL, b.title.typeface?.style ?: Typeface.NORMAL)
        assertEquals(14f, b.title.textSize / ctx.resources.displayMetrics.scaledDensity, 0.01f)
        assertNull(b.headBackground.background)
        b.clickArea.performClick()
        // The tap records type 0 with the card's id and the extra's text.
        assertEquals(mapOf("type" to 0, "id" to "c1", "text" to "Go"), Omega.events.last().attrs)
    }

    @Test
    fun detectionRowsShareOneIdAndWaitForTheResult() {
        val item = RalbeRaItem.Item().apply { id = "7"; title = "A"; subtitle = "B"; button = RalbeRaItem.Text("Go"); extra = RalbeRaItem.Text("Check") }
        val ralbe = MultiTypeAdapter().apply { register(RalbeRaItem.Item::class.java, state.detection.ui.RalbeRaItemBinder()); setItems(listOf(item)) }
        val rh = bind(ralbe, 0) as state.detection.ui.RalbeRaItemBinder.ViewHolder
        assertEquals("Go", rh.binding.button.text.toString())
        rh.binding.button.performClick()
        // The same kind of tap on a RalbeRaItemBinder row records type 1.
        assertEquals(mapOf("type" to 1, "id" to "7", "text" to "Go"), Omega.events.last().attrs)

        var got = -1
        val adapter = MultiTypeAdapter().apply { register(RalbeRaItem.Item::class.java, StateItemAdapter { got = it }); setItems(listOf(item, item)) }
        val list = RecyclerView(ctx).apply { layoutManager = LinearLayoutManager(ctx); this.adapter = adapter }
        // Without measure and layout the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val h = list.findViewHolderForAdapterPosition(1) as StateItemAdapter.ViewHolder
        assertEquals("7", Omega.events.last().attrs["id"])
        // an earlier test's tap, on the clock that each test restarts, must not count as a double tap
        ClickGuard::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
        h.binding.action.performClick()
        // The success notice after the tap, once the main looper has run what was posted to it,
        // shows the completion toast and passes 1 to the callback.
        ActivityWatcher.getInstance().notifySuccess(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("检测完成"))
        assertEquals(1, got)
        // A second notice leaves got at 5, so it no longer reaches the callback.
        got = 5
        ActivityWatcher.getInstance().notifySuccess(null)
        assertEquals(5, got)
    }
}
