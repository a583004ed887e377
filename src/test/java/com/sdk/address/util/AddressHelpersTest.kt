/*
 * Calls the address module's stateless helpers directly with sample inputs and asserts their
 * outputs. The helpers cover dp conversion, city-name trimming and comparison, building common
 * addresses from recommendation data, highlight spans, resized image URLs, network-error
 * classification, status-bar styling and the single-thread executor.
 */
package com.sdk.address.util

import android.app.Activity
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.recsug.RpcRecSug
import java.io.IOException
import java.net.ConnectException
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AddressHelpersTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "xxhdpi")
    fun addressUtilsConvertAndCompare() {
        // The xxhdpi qualifier gives a density of 3, so 10 dp becomes 30 px.
        assertEquals(30, AddressUtils.dp2px(ctx, 10f))
        // The longer name loses its trailing 市, while the two-character name on the next line
        // keeps it whole.
        assertEquals("北京", AddressUtils.trimCityName(ctx, "北京市"))
        assertEquals("沙市", AddressUtils.trimCityName(ctx, "沙市"))
        // Two nulls count as the same city. The same id with names differing only in case also
        // counts as the same. A single null does not.
        assertTrue(AddressUtils.isSameCity(null, null))
        val a = RpcCity().apply { cityId = 1; name = "Beijing" }
        assertTrue(AddressUtils.isSameCity(a, RpcCity().apply { cityId = 1; name = "beijing" }))
        assertFalse(AddressUtils.isSameCity(a, null))
    }

    @Test
    fun commonAddressesAreBuiltFromRecSug() {
        val sug = RpcRecSug().apply {
            home_poi = RpcPoi(RpcPoiBaseInfo().apply { displayname = "Home"; lat = 39.9; lng = 116.4 })
            search_id = "s1"
        }
        // Only the home POI is set, so exactly one entry comes out. Its name is the localized home
        // label and it carries the recommendation's search_id. toRpcPoi maps it back to the POI's
        // display name.
        val common = CommonAddressUtils.buildCommonAddresses(ctx, sug)
        assertEquals(0, common.errno)
        val home = common.commonAddresses.single()
        assertEquals("家", home.name)
        assertEquals("s1", home.searchId)
        assertEquals("Home", CommonAddressUtils.toRpcPoi(home).base_info.displayname)
    }

    @Test
    fun highlightsEveryMatch() {
        // Every occurrence of the pattern gets its own span, here [1,2) and [4,5). The spans are
        // compared as a set, so their order does not matter.
        val s = HighlightUtils.highlightPattern(Color.RED, "abcabc", "b")
        val spans = s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.getSpanStart(it) to s.getSpanEnd(it) }
        assertEquals(setOf(1 to 2, 4 to 5), spans.toSet())
    }

    @Test
    fun imageUrlAndNetworkErrorHelpers() {
        // The resize parameters are appended as a query with the given width and height. An empty
        // URL stays empty rather than gaining a bare query.
        assertEquals("http://x/a.png?x-s3-process=image/resize,m_fixed,w_100,h_50", ImageUrlUtils.buildResizeUrl("http://x/a.png", 100, 50))
        assertEquals("", ImageUrlUtils.buildResizeUrl("", 100, 50))
        // A ConnectException wrapped in an IOException counts as a network error, but a bare one
        // does not. By these two cases the helper looks at the cause, not at the exception itself.
        assertTrue(NetworkErrorUtils.isNetworkError(IOException(ConnectException())))
        assertFalse(NetworkErrorUtils.isNetworkError(ConnectException()))
    }

    @Test
    fun resetStatusBarGivesAWhiteBarWithDarkIcons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        StatusBarUtils.resetStatusBar(activity)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        // Kotlin's infix `and` binds tighter than `!=`, so this tests the light-status-bar flag,
        // which is the one that gives dark icons.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    fun singleThreadTasksRunInOrder() {
        val order = Collections.synchronizedList(mutableListOf<Int>())
        val done = CountDownLatch(1)
        // The first task sleeps 50 ms before recording. If the tasks ran on separate threads, 2
        // would be recorded first. The latch waits only for the second task.
        ExecutorUtils.executeOnSingleThread { Thread.sleep(50); order += 1 }
        ExecutorUtils.executeOnSingleThread { order += 2; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2), order)
    }
}
