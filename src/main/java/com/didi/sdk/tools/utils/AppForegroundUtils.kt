/*
 * Looks for this app's process in the ActivityManager's running list and checks its importance.
 */
package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context

/** Whether the app is in the foreground. */
object AppForegroundUtils {
    object Foreground {
        /** True when this app's process runs at foreground importance. */
        @JvmStatic
        fun isAppOnForeground(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            // A null list counts as empty and gives false. Only a process named exactly as the
            // package matches, not one named with a suffix.
            return am.runningAppProcesses.orEmpty().any {
                it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
    }
}
