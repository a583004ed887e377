/*
 * Singleton exposing the launcher activity class and the current top activity, which it looks up
 * in AppStack. The top-activity lookup turns any exception into null and also returns null when
 * the top activity is not a FragmentActivity.
 */
package com.didi.sdk.business.api

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.settings.NotificationSettingsActivity

/** The app's screens: its launcher screen and the top activity (kept by AppStack). */
class ActivityService private constructor() {
    /**
     * Both launcher fields name the same activity class and differ only in nullability of the type
     * argument.
     */
    val launcherPageClz: Class<out Activity?> = NotificationSettingsActivity::class.java
    val innerLauncherPageClz: Class<out Activity> = NotificationSettingsActivity::class.java

    /** The top activity when it is a FragmentActivity; null otherwise. */
    fun getTopFragmentActivity(): FragmentActivity? =
        runCatching { AppStack.getInstance().getTopActivity() as? FragmentActivity }.getOrNull()

    companion object {
        private val instance = ActivityService()

        @JvmStatic
        fun getInstance(): ActivityService = instance
    }
}
