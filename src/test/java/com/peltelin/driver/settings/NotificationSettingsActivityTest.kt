/*
 * Drives NotificationSettingsActivity under Robolectric, setting the system notification switch
 * through the shadow NotificationManager. The status and description texts must reflect the switch
 * when the screen is created. They must be read again when the screen returns to the foreground. A
 * tap on the title must open the system app-notification settings for this package, and the title
 * bar's first child must close the screen.
 */
package com.peltelin.driver.settings

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.widget.TextView
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {

    /**
     * Changes the app-wide notification switch that the activity reads.
     */
    private fun notifications(enabled: Boolean) {
        val manager = RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(enabled)
    }

    @Test
    fun showsThePermissionOnEachStartAndOpensTheSettings() {
        notifications(false)
        val controller = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup()
        val activity = controller.get()
        val status = activity.findViewById<TextView>(R.id.statusView)
        val desc = activity.findViewById<TextView>(R.id.descView)
        assertEquals(activity.getString(R.string.closed_already), status.text.toString())
        assertEquals(activity.getString(R.string.notification_disallow_tips), desc.text.toString())

        notifications(true)
        // A full stop, restart and resume cycle must refresh the texts. The same view references
        // are checked, so they are updated in place.
        controller.pause().stop().restart().start().resume()
        assertEquals(activity.getString(R.string.opened_already), status.text.toString())
        assertEquals(activity.getString(R.string.notification_allow_tips), desc.text.toString())

        // The tap target is the title view itself. The started intent must carry
        // ACTION_APP_NOTIFICATION_SETTINGS and name this package through EXTRA_APP_PACKAGE.
        activity.findViewById<TextView>(R.id.titleView).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(activity.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun theBackTapClosesTheScreen() {
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        // The title bar's first child acts as the back control.
        activity.titleBar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
