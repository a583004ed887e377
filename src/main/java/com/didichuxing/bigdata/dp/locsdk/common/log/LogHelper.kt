/*
 * Writes every message at info level to logcat under the DLocation tag, whether it goes through
 * log, info or the Logger held in logger.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

/** Log of the location SDK. */
object LogHelper {
    private const val TAG = "DLocation"

    @JvmField
    val logger = Logger()

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    class Logger {
        fun info(msg: String) {
            Log.i(TAG, msg)
        }
    }
}
