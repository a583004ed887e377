package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.didi.sdk.business.api.ContextProviderService

/** Notification permission state and the system notification settings. */
object NotificationUtil {

    private fun manager(): NotificationManager =
            ContextProviderService.getInstance().appContext
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmStatic
    fun isNotificationEnabled(): Boolean = manager().areNotificationsEnabled()

    /** Opens the system notification settings of this app; [fallback] runs where they cannot be opened. */
    @JvmStatic
    fun openNotificationSettings(activity: Activity, fallback: () -> Unit) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fallback()
        }
    }
}
