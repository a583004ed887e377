/*
 * Supplies one notification per link state: connecting, connected and offline; any of them may be
 * null.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/** Builds the foreground notification of each push-link state. */
interface PushNotificationProvider {
    fun getConnectingNotification(): Notification?
    fun getConnectedNotification(): Notification?
    fun getOfflineNotification(): Notification?
}
