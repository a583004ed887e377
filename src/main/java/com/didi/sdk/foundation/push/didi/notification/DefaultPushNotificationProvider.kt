/*
 * Builds the status notifications shown for the push connection's connecting, connected and
 * offline states. Each getter reads the matching text from the content of the current push payload
 * held by PushService. When that text is empty or absent, it falls back to a bundled string
 * resource. The class is open, so a subclass can override any of the three getters.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.TextUtil

import pushconfig.PushData
import app.push.PushService

open class DefaultPushNotificationProvider : PushNotificationProvider {

    override fun getConnectingNotification(): Notification? {
        val content = getPushContent()
        // The payload text wins only when it is non-empty; the `!!` relies on this check having
        // already passed.
        return if (!TextUtil.isEmpty(content?.connectingText)) {
            NotificationUtil.buildNotification(content?.connectingText!!, false)
        } else {
            NotificationUtil.buildNotification(R.string.push_notification_connecting_content, false)
        }
    }

    override fun getConnectedNotification(): Notification? {
        val content = getPushContent()
        return if (!TextUtil.isEmpty(content?.connectedText)) {
            NotificationUtil.buildNotification(content?.connectedText!!, false)
        } else {
            NotificationUtil.buildNotification(R.string.push_notification_connected_content, false)
        }
    }

    override fun getOfflineNotification(): Notification? {
        val content = getPushContent()
        return if (!TextUtil.isEmpty(content?.offlineText)) {
            NotificationUtil.buildNotification(content?.offlineText!!, false)
        } else {
            NotificationUtil.buildNotification(R.string.push_notification_offline_content, false)
        }
    }

    /**
     * Yields null when PushService holds no push data or its payload has no content. The `return`
     * inside `apply` leaves getPushContent itself, not just the lambda.
     */
    private fun getPushContent(): PushData.PushContent? {
        val pushData = PushService.getInstance().pushData
        pushData?.apply {
            return this.payload?.content
        }
        return null
    }
}
