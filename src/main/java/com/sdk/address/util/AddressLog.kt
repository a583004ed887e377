/*
 * Both methods write a debug-level entry to the Android log unchanged.
 */
package com.sdk.address.util

import android.util.Log

/** Log of the address module. */
object AddressLog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
