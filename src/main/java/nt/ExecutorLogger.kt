/*
 * Sends every executor log line to logcat at info level under one fixed tag.
 */
package nt

import android.util.Log

/** Log lines of the shared executors. */
object ExecutorLogger {
    @JvmStatic
    fun log(msg: String) {
        Log.i("TheOneExecutors", msg)
    }
}
