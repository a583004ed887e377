/*
 * Checks that FoundationAudioRecorderDismissListener still removes its dialog fragment after the
 * host activity has saved its instance state. Once state is saved, Android rejects ordinary
 * fragment transaction commits, so this is the case most likely to fail.
 */
package com.peltelin.driver.init.audiorecorder

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoundationAudioRecorderDismissListenerTest {
    @Test
    fun dismissesTheDialogEvenAfterStateIsSaved() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragments = controller.get().supportFragmentManager
        val dialog = DialogFragment()
        dialog.show(fragments, "recorder")
        fragments.executePendingTransactions()
        // Pausing, stopping and saving state moves the fragment manager into its saved state
        // before the dismissal is attempted.
        controller.pause().stop().saveInstanceState(Bundle())

        FoundationAudioRecorderDismissListener(dialog).onDismiss()
        // Flushing pending transactions makes any queued removal take effect before the tag
        // lookup.
        fragments.executePendingTransactions()

        assertNull(fragments.findFragmentByTag("recorder"))
    }
}
