/*
 * Requests the notification permission for logged-in users on Android 13 and later unless the
 * prompt is set to be skipped, and throttles repeat prompts. A denial stores the current time in
 * key-value storage. Each later call compares it with the current time and returns early while
 * fewer than 30 days have passed, so the prompt only reappears after that window.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.Permission
import com.didi.sdk.business.api.PermissionHelper
import com.didi.sdk.foundation.tools.AppUtils

/**
 * 通知栏权限申请状态
 */
object NotificationPermissionManager {

    const val TAG = "MainPermissionManager -> "
    private val permissionStorage = KvStorage.getInstance().getStorage("permission_storage_control")
    private const val KEY_TIME_NOTIFICATION = "notification_local_time"

    // 2592000000 一个月
    private const val EXPIRED_DURATION_NOTIFICATION = 2592000000 * 1L

    /**
     * 权限申请
     */
    @JvmStatic
    fun requestNotificationPermission() {

        // TIRAMISU is API 33, the first level with a runtime notification permission, so older
        // devices need no prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        if (!Passport.getInstance().isLogin()) {
            return
        }
        // 若开启 跳过入口 true
        if (AppUtils.isNotificationPromptSkipped()) {
            return
        }
        //1、缓存本地的时间，30天内不再弹出
        val currentTime = System.currentTimeMillis()
        val localNotificationTime = getLocalNotificationTime()
        // A stored value of 0 means no denial yet, so the prompt shows. Denied at day 0, a call on
        // day 29 returns here and one on day 31 prompts again.
        if (localNotificationTime > 0 && currentTime - localNotificationTime <
            EXPIRED_DURATION_NOTIFICATION
        ) {
            return
        }
        Permission.getInstance().requestPermission(
            Permission.getInstance().types.notification,
            object : PermissionHelper.Callback {
                override fun onPermissionGranted(result: PermissionHelper.Result?) {
                    Logger.getInstance().info(TAG, "notification permission：onPermissionGranted")
                }

                override fun onPermissionDenied(result: PermissionHelper.Result?) {
                    // Only a denial records the time; a grant leaves the stored value alone.
                    setLocalNotificationTime(System.currentTimeMillis())
                    Logger.getInstance().info(TAG, "notification permission：onPermissionDenied")
                }
            }
        )

    }

    private fun getLocalNotificationTime(): Long {
        // Returns 0 when no denial has been recorded, which the caller treats as not throttled.
        return permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0)
    }

    private fun setLocalNotificationTime(time: Long) {
        permissionStorage.putLong(KEY_TIME_NOTIFICATION, time)
    }

}
