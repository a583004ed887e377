/*
 * Works through the NotificationManager of the application context. It reports whether
 * notifications are allowed, opens the app's notification settings with a caller fallback, builds
 * an ongoing notification under one channel, and cancels by id. Each call fetches the manager
 * afresh, so nothing is held between calls.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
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
        // The package extra selects this app's page. Where no activity handles the action,
        // startActivity throws ActivityNotFoundException and the fallback runs instead. Other
        // exceptions are not caught.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fallback()
        }
    }

    private const val CHANNEL_ID = "push_link"

    /** The app's ongoing notification with [content] under the app's name; [alert] lets it sound. */
    @JvmStatic
    fun buildNotification(content: String, alert: Boolean): Notification? {
        val context = ContextProviderService.getInstance().appContext
        // Below API 26 there are no channels, so the deprecated builder is used and alert only
        // changes setOnlyAlertOnce.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = if (alert) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW
            // The channel is created on every build. With alert true its importance is DEFAULT,
            // which may make a sound; otherwise it is LOW, which is silent.
            manager().createNotificationChannel(NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager), importance))
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        return builder.setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(content)
            .setOngoing(true)
            .setOnlyAlertOnce(!alert)
            .build()
    }

    @JvmStatic
    fun buildNotification(@StringRes content: Int, alert: Boolean): Notification? =
        buildNotification(ContextProviderService.getInstance().appContext.getString(content), alert)

    @JvmStatic
    fun cancel(id: Int) {
        manager().cancel(id)
    }
}
