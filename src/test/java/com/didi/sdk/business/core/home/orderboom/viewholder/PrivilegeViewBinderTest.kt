/*
 * Checks the privilege row binder through a multitype adapter. Binding fills the title, strips the
 * braces from the highlight text and colors the part they held. A click on the row first passes
 * the item to the callback and then opens its jump URL. One holder is bound twice, first to an
 * item with a URL and then to one with an empty URL.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivilegeViewBinderTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun item(jumpUrl: String) = PrivilegeListResponse.Data.Item().apply {
        title = "Title"
        // Braces mark the highlighted part: the shown text becomes "Get 3 more", with one color
        // span starting at index 4, where "3" now sits.
        highlightText = "Get {3} more"
        subTitle = "plain"
        this.jumpUrl = jumpUrl
    }

    @Test
    fun bindsTheRowAndClickCallsBackThenOpensTheUrl() {
        val clicked = mutableListOf<PrivilegeListResponse.Data.Item>()
        val adapter = MultiTypeAdapter()
        adapter.register(PrivilegeListResponse.Data.Item::class.java, PrivilegeViewBinder { clicked.add(it) })
        val items = listOf(item("a://privilege"), item(""))
        adapter.items = items
        val parent = FrameLayout(app)

        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as PrivilegeViewBinder.PrivilegeViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Title", holder.binding.title.text.toString())
        val highlight = holder.binding.highlight.text as Spanned
        assertEquals("Get 3 more", highlight.toString())
        val span = highlight.getSpans(0, highlight.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFFFA6528.toInt(), span.foregroundColor)
        assertEquals(4, highlight.getSpanStart(span))
        holder.binding.root.performClick()
        assertEquals(listOf(items[0]), clicked)
        assertEquals("a://privilege", shadowOf(app).nextStartedActivity.dataString)

        // Rebinding the same holder to the empty-URL item must still call back on click but start
        // no activity.
        adapter.onBindViewHolder(holder, 1)
        holder.binding.root.performClick()
        assertEquals(items, clicked)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
