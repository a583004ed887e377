/*
 * Routes weak-network logging through teemolog under the tag "WeakNet" and supplies an uptime
 * clock for timing.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import teemolog.Log

private const val tag = "WeakNet"

internal object WeakNetLog {

internal fun log(content: String) = logInfo(content)

internal fun logInfo(content: String) {
    Log.info(tag, content)
}

internal fun logThrowable(s: String, e: Throwable? = null) {
    Log.error(tag, s, e)
}

internal fun logError(s: String, e: Throwable) = logThrowable(s, e)

/**
 * SystemClock.uptimeMillis counts from boot, excluding deep sleep.
 */
internal fun uptimeMillis() = SystemClock.uptimeMillis()

internal fun uptime() = uptimeMillis()
}
