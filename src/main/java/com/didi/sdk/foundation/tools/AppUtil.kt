/*
 * Brings the app's task back to the foreground. bringAppToFrontIfNeeded checks foreground state
 * with the application context and only then calls the Context overload. Both bringActivityToFront
 * overloads take the top FragmentActivity from AppEnvUtils and ask ActivityManager to move its
 * task to the front. They log rather than throw on failure. They differ only in which context
 * fetches the system service and in how they log.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.Logger
import com.didi.sdk.tools.utils.AppForegroundUtils
import com.peltelin.driver.util.SystemServiceUtils

class AppUtil {
    companion object {
        @JvmStatic
        fun bringAppToFrontIfNeeded() {
            val context = AppEnvUtils.getAppContext()
            // When the app is already in the foreground, the call returns without touching
            // ActivityManager.
            if (!AppForegroundUtils.Foreground.isAppOnForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront() {
            val topActivity = AppEnvUtils.getTopActivity()
            if (topActivity != null) {
                try {
                    // If the service lookup returns null or another type, the cast throws, and the
                    // catch below logs that exception.
                    val activityManager = SystemServiceUtils.getSystemService(
                        AppEnvUtils.getAppContext(),
                        Context.ACTIVITY_SERVICE
                    ) as ActivityManager
                    // MOVE_TASK_WITH_HOME places the home screen behind the moved task, so
                    // pressing back from it goes home.
                    activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                } catch (e: Exception) {
                    AppEnvUtils.logError("AppUtil failed to bringActivityToFront. ", e)
                }
            } else {
                AppEnvUtils.logError("bringActivityToFront fail")
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val topActivity = AppEnvUtils.getTopActivity()
            if (topActivity != null) {
                try {
                    // Uses the caller's applicationContext rather than the context itself, so an
                    // Activity passed in is not used for the lookup.
                    val activityManager = SystemServiceUtils.getSystemService(
                        context.applicationContext,
                        Context.ACTIVITY_SERVICE
                    ) as ActivityManager
                    activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                } catch (e: Exception) {
                    // Unlike the no-argument overload, this logs straight to Logger with an
                    // "AppUtil" tag.
                    Logger.getLogger().error("AppUtil", "failed to bringActivityToFront. ", e)
                }
            } else {
                // A missing top activity is logged as a warning here, where the no-argument
                // overload logs an error.
                Logger.getLogger().warn("bringActivityToFront fail")
            }
        }
    }
}
