// Stands for the watermark SDK's logger: writes to logcat.
package com.didiglobal.watermark.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
