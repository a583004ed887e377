/*
 * The first call returns false because lastClick starts at 0. Each call stores its time, so taps
 * 300 ms apart keep returning true.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

/** Tells a tap that follows the last one within 500 ms, so repeated taps act once. */
object ClickGuard {
    private const val INTERVAL_MS = 500L
    private var lastClick = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClick != 0L && now - lastClick < INTERVAL_MS
        lastClick = now
        return fast
    }
}
