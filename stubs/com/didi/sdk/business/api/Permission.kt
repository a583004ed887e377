// Stands for the host's permission service. It shows no prompt: a request is granted when the system
// already grants the permission, otherwise it is denied.
package com.didi.sdk.business.api

import android.content.pm.PackageManager

class Permission private constructor() {
    class Types {
        val notification = "android.permission.POST_NOTIFICATIONS"
    }

    val types = Types()

    fun requestPermission(type: String, callback: PermissionHelper.Callback?) {
        val context = ContextProviderService.getInstance().appContext
        val result = PermissionHelper.Result(type)
        if (context.checkSelfPermission(type) == PackageManager.PERMISSION_GRANTED) {
            callback?.onPermissionGranted(result)
        } else {
            callback?.onPermissionDenied(result)
        }
    }

    companion object {
        private val instance = Permission()

        @JvmStatic
        fun getInstance(): Permission = instance
    }
}
