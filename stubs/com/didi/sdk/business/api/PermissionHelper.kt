// Stands for the host's permission service: the callback types of a permission request.
package com.didi.sdk.business.api

class PermissionHelper {
    class Result(val permission: String)

    interface Callback {
        fun onPermissionGranted(result: Result?)
        fun onPermissionDenied(result: Result?)
    }
}
