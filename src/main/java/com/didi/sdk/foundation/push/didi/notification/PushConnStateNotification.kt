/*
 * Keeps a push connection Service in the foreground with a notification that matches the
 * connection state, and broadcasts an online or offline action. updateState maps a state code to
 * one of three show methods. Each of those methods rechecks DiPushCenter.isConnected() and hands
 * off to the method for the actual state, so the result follows the live connection rather than
 * the requested one. Notification content comes from a provider registered with ServiceManager, or
 * from DefaultPushNotificationProvider when none is registered. Every state uses the same
 * notificationId, so each call replaces the previous notification.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.core.content.ContextCompat

import com.didi.sdk.business.api.Abtest
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.BusinessTracker
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.NotificationUtil

import spi.ServiceManager

/**
 * @desc: 推送连接状态通知
 */
class PushConnStateNotification {

    /**
     * Resolved on first access and then reused for the life of this instance.
     */
    private val _provider: PushNotificationProvider by lazy {
        ServiceManager.load(PushNotificationProvider::class.java).service ?: DefaultPushNotificationProvider()
    }


    fun updateState(state: Int, pushConnService: Service) {
        // Codes are -1, 0 and 1; any other value, for example 5, is treated as connecting.
        when (state) {
            // 断开
            -1 -> showDisconnectedNotification(pushConnService)

            // 连接中
            0 -> showConnectingNotification(pushConnService)

            // 已连接
            1 -> showConnectedNotification(pushConnService)

            else -> showConnectingNotification(pushConnService)
        }
    }


    fun showDisconnectedNotification(service: Service) {

        // If the connection is actually up, the connected notification and online broadcast are
        // used instead.
        if (DiPushCenter.isConnected()) {
            showConnectedNotification(service)
            return
        }

        var notification: Notification?
        notification = _provider.getOfflineNotification()
        // A null notification from the provider skips startForeground, but the broadcast below is
        // still sent.
        notification?.let {
            try {
                startForeground(service, it, "showDisconnectedNotification")
            } catch (e: Exception) {
                BusinessTracker.getInstance().logException("PushConnStateNotification", e)
                SpiDepsApi.logError(TAG, "Failed to showDisconnectedNotification." + e.getLocalizedMessage())
            }
        }
        sendOfflineBroadcast()
    }


    fun showConnectedNotification(service: Service) {

        // When not connected, this falls through to connecting, which then sends the offline
        // broadcast rather than the online one.
        if (!DiPushCenter.isConnected()) {
            showConnectingNotification(service)
            return
        }

        val notification = _provider.getConnectedNotification()
        notification?.let {
            try {
                startForeground(service, it, "showConnectedNotification")
            } catch (e: Exception) {
                BusinessTracker.getInstance().logException("PushConnStateNotification", e)
                SpiDepsApi.logError(TAG, "Failed to showConnectedNotification." + e.getLocalizedMessage())
            }
        }
        sendOnlineBroadcast()
    }


    fun showConnectingNotification(service: Service) {
        if (DiPushCenter.isConnected()) {
            showConnectedNotification(service)
            return
        }

        val notification = _provider.getConnectingNotification()
        notification?.let {
            try {
                startForeground(service, it, "showConnectingNotification")
            } catch (e: Exception) {
                BusinessTracker.getInstance().logException("PushConnStateNotification", e)
                SpiDepsApi.logError(TAG, "Failed to showConnectingNotification." + e.getLocalizedMessage())
            }
        }
        // Listeners treat connecting the same as offline.
        sendOfflineBroadcast()
    }

    private fun sendOnlineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_online")
    }

    private fun sendOfflineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_offline")
    }

    private fun isProcessPerfEnabled(): Boolean {
        return Abtest.getInstance().getToggle("hhdriver_push_notification_process_perf", false).allow()
    }

    /**
     * `source` names the calling method and only appears in the log lines. Exceptions are caught
     * and logged as a warning, so they never reach the caller's catch block.
     */
    private fun startForeground(service: Service, notification: Notification, source: String) {
        SpiDepsApi.logi(TAG, source + ": startForeground")
        try {
            //Android U 及以上按已授予的权限指定前台服务类型
            if (Build.VERSION.SDK_INT >= 34) {
                // Data sync is always in the mask, and each granted permission adds its type. For
                // example, with only fine location granted, the mask is DATA_SYNC or LOCATION.
                var foregroundServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                if (ContextCompat.checkSelfPermission(
                        service.application, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    foregroundServiceType =
                        foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                }
                if (ContextCompat.checkSelfPermission(
                        service.application, Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    foregroundServiceType =
                        foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                }
                if (ContextCompat.checkSelfPermission(
                        service.application, Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    foregroundServiceType =
                        foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                }
                // If the full mask is rejected, the call is retried with data sync alone. A
                // failure of that retry is caught by the outer catch.
                try {
                    service.startForeground(notificationId, notification, foregroundServiceType)
                } catch (e: RuntimeException) {
                    // Location, microphone and camera types are refused while the app is not in
                    // use (or not declared for the service); data sync alone still runs it.
                    service.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                }
            } else {
                // Below API 34 the two-argument overload is used, which passes no service type.
                service.startForeground(notificationId, notification)
            }
        } catch (e: Exception) {
            Logger.getInstance().logWarning(TAG, "$source: startForeground exception = $e")
        }

    }

    companion object {
        private const val TAG = "PushNotification -> "

        /**
         * This is the hash of the Class object, so it is fixed for the running process. All three
         * states and cancel share it.
         */
        @JvmStatic
        val notificationId = PushConnStateNotification::class.java.hashCode()

        /**
         * This only removes the notification by its ID; it does not take the service out of the
         * foreground.
         */
        @JvmStatic
        fun cancel() {
            NotificationUtil.cancel(notificationId)
        }
    }

}
