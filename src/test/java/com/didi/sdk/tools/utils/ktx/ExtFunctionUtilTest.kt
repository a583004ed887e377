package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ExtFunctionUtilTest {
    private val util = ExtFunctionUtil()

    class CountViewModel : ViewModel() {
        var configured = 0
    }

    @Test
    fun formattedStringsFillTheirArgumentsOrStayRaw() = with(util) {
        val id = R.string.hh_notification_permission_tips_window_content
        assertEquals("Allow Driver notification access so that it can tell you of new orders and messages.", id.getFormattedString("Driver"))
        assertEquals(RuntimeEnvironment.getApplication().resources.getString(id), id.getFormattedString())
        assertEquals("", 0.getFormattedString("Driver"))
    }

    @Test
    fun colorTextParsesOrFallsBackToTheDefault() = with(util) {
        assertEquals(0xFF00FF00.toInt(), "#00FF00".parseColorOrDefault(7))
        assertEquals(7, "green-ish".parseColorOrDefault(7))
        assertEquals(7, null.parseColorOrDefault(7))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun dipsBecomePixelsAtTheScreenDensity() = with(util) {
        assertEquals(2f, Resources.getSystem().displayMetrics.density)
        assertEquals(20, 10.dipToPx())
    }

    @Test
    fun inflateViewBuildsTheLayoutWithoutAttachingIt() = with(util) {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val row: FrameLayout = parent.inflateView(R.layout.city_item)
        assertEquals(0, parent.childCount)
        assertNull(row.parent)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.layoutParams.height)
        assertNotNull(row.findViewById<TextView>(R.id.city_name))
    }

    @Test
    fun selfViewModelIsKeptByTheOwnerAndConfiguredOnEachCall() = with(util) {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        val first = owner.getSelfViewModel<CountViewModel> { configured++ }
        val second = owner.getSelfViewModel<CountViewModel> { configured++ }
        assertSame(first, second)
        assertEquals(2, second.configured)
    }
}
