/*
 * Shows UniversalPayErrorDialog in a real FragmentActivity and checks its views. The ErrorMessage
 * is passed before show, so the dialog must build its views from it. executePendingTransactions
 * makes the show happen at once, so the dialog window exists for the lookups. With no title set,
 * the title view is expected to be gone. Clicking the button runs its action and then dismisses
 * the dialog, and idleMainLooper lets the dismissal run before isAdded is checked.
 */
package com.kf.universal.base.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UniversalPayErrorDialogTest {
    @Test
    fun errorShowsItsMessageAndTheButtonRunsThenDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked = false
        val dialog = UniversalPayErrorDialog()
        dialog.showError(ErrorMessage().apply {
            message = "余额不足"
            confirmBtn = ErrorMessage.Button("知道了") { clicked = true }
        })
        dialog.show(activity.supportFragmentManager, "error")
        activity.supportFragmentManager.executePendingTransactions()
        val root = dialog.dialog!!.window!!.decorView
        assertEquals("余额不足", root.findViewById<TextView>(R.id.universal_common_dialog_detail).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.universal_common_dialog_title).visibility)
        val button = root.findViewById<TextView>(R.id.universal_common_dialog_btn)
        assertEquals("知道了", button.text.toString())
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(clicked)
        assertFalse(dialog.isAdded)
    }
}
