package com.didi.sdk.business.api

import android.content.Context

/** How the storage factory builds stores: storageMode 1 SharedPreferences, 2 MMKV. */
class StorageConfig(
    val context: Context,
    val isDebuggable: Boolean,
    val storageMode: Int,
    val multiProcess: Boolean
)
