/*
 * Holds one mutable flag, false at start; the function returns it, so both always agree.
 */
package com.didi.sdk.foundation.tools

/** App-wide switches. */
object AppUtils {
    /** Whether the notification prompt is switched off; on by default. */
    @JvmStatic
    var notificationPromptSkipped = false

    @JvmStatic
    fun isNotificationPromptSkipped(): Boolean = notificationPromptSkipped
}
