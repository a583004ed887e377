/*
 * Checks the two item view binders for state-detection rows by running each through a
 * MultiTypeAdapter and inspecting the bound view. The solid binder shows or hides its button
 * depending on the action text and opens the action URL on click. The stroke binder strips braces
 * from the subtitle and starts nothing for an empty URL. Both binders report show and click events
 * to Omega.
 */
package ralbera.adapter

import android.view.View
import android.widget.FrameLayout
import com.didichuxing.omega.sdk.Omega
import me.drakeet.multitype.MultiTypeAdapter
import model.StateDetectionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StateAdaptersTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds an item whose subtitle has braced text so the highlight path runs. Passing null url
     * or text reaches the hidden-button and no-navigation cases.
     */
    private fun item(url: String?, text: String?) = StateDetectionItem.Item().apply {
        id = "7"
        title = "T"
        subtitle = "a {b} c"
        action = StateDetectionItem.Item.Action().apply { this.text = text; this.url = url }
    }

    /**
     * Only this binder is registered for the item class, so the view type at position 0 always
     * resolves to it. Creating and binding one holder runs the same path a RecyclerView would.
     */
    private fun bind(binder: me.drakeet.multitype.ItemViewBinder<StateDetectionItem.Item, *>, item: StateDetectionItem.Item): View {
        val adapter = MultiTypeAdapter()
        adapter.register(StateDetectionItem.Item::class.java, binder)
        adapter.items = listOf(item)
        val parent = FrameLayout(app)
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun solidRowShowsItsButtonAndOpensTheUrl() {
        // Cleared first because binding itself records a show event, which is expected ahead of
        // the click event.
        Omega.events.clear()
        val row = bind(SolidStateAdapter(app), item("https://x/y", "Go"))
        val button = row.findViewById<android.widget.TextView>(com.peltelin.driver.R.id.button)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Go", button.text.toString())
        button.performClick()
        // Robolectric's application shadow records started activities, so the click intent's data
        // can be read back.
        assertEquals("https://x/y", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(listOf("hh_state_detection_item_sw", "hh_state_detection_item_ck"), Omega.events.map { it.id })
        assertEquals("Go", Omega.events[1].attrs["text"])

        val hidden = bind(SolidStateAdapter(app), item("u", null))
        assertEquals(View.GONE, hidden.findViewById<View>(com.peltelin.driver.R.id.button).visibility)
    }

    @Test
    fun strokeRowHighlightsAndSkipsAnEmptyUrl() {
        val row = bind(StrokeStateAdapter(app), item("", "Go"))
        val subtitle = row.findViewById<android.widget.TextView>(com.peltelin.driver.R.id.subtitle)
        // The braces are removed: "a {b} c" shows as "a b c".
        assertEquals("a b c", subtitle.text.toString())
        // Cleared after binding so only the click is counted; the empty URL still logs the click
        // but starts no activity.
        Omega.events.clear()
        row.findViewById<View>(com.peltelin.driver.R.id.button).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("hh_state_detection_item_ck"), Omega.events.map { it.id })
    }
}
