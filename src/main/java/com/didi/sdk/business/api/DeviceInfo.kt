/*
 * Singleton that reads ANDROID_ID from the settings provider on each access, using the context in
 * ContextProviderService. Any exception, including an unset context, gives null, and ddfp returns
 * the same value.
 */
package com.didi.sdk.business.api

import android.annotation.SuppressLint
import android.provider.Settings

/** Identifiers of this device. */
class DeviceInfo private constructor() {
    companion object {
        private val instance = DeviceInfo()

        @JvmStatic
        fun getInstance(): DeviceInfo = instance
    }

    /** The device id: the ANDROID_ID of this device for this app. */
    val deviceId: String?
        @SuppressLint("HardwareIds")
        get() = runCatching {
            Settings.Secure.getString(ContextProviderService.getInstance().appContext.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()

    /** The device fingerprint sent with requests: this device's id. */
    val ddfp: String?
        get() = deviceId
}
