/*
 * Checks the sizes StateDialogFragment gives its icon and title once shown in a Robolectric
 * activity, and that no icon view exists when iconUrl was never assigned.
 */
package statedialog

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateDialogFragmentTest {
    @Suppress("DEPRECATION")
    private fun show(info: DialogServiceProvider.DialogInfo): StateDialogFragment {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val f = StateDialogFragment(info)
        f.show(activity.fragmentManager, "state")
        activity.fragmentManager.executePendingTransactions()
        return f
    }

    @Test
    fun iconIs150dpAndTitle18sp() {
        // With iconUrl assigned, the icon view is created and sized to the _150_dp dimension on
        // both axes.
        val f = show(DialogServiceProvider.DialogInfo.Builder().setTitle("Busy").build().apply { iconUrl = "" })
        val px = f.resources.getDimensionPixelSize(com.didi.sdk.business.core.statedetection.R.dimen._150_dp)
        assertEquals(px, f.getIconView()!!.layoutParams.width)
        assertEquals(px, f.getIconView()!!.layoutParams.height)
        val title = f.getTitleView()!!
        assertEquals("Busy", title.text.toString())
        // Dividing the pixel text size by scaledDensity converts it back to sp.
        assertEquals(18f, title.textSize / f.resources.displayMetrics.scaledDensity, 0.01f)
        // A DialogInfo without iconUrl assigned has no icon view.
        assertNull(show(DialogServiceProvider.DialogInfo()).getIconView())
    }
}
