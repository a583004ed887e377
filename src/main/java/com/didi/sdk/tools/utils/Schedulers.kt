/*
 * All methods share one main-looper Handler, created on first use.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread, now or after a delay. `ins` is the scheduler as an instance. */
object Schedulers {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    val ins: Schedulers
        get() = this

    /** A refresh interval as the scheduler runs it: never shorter than one minute. */
    fun adjustInterval(intervalMillis: Long): Long = maxOf(intervalMillis, 60_000L)

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun runOnMain(task: Runnable) {
        // On the main thread the task runs at once, ahead of anything already queued; from other
        // threads it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        // Only pending posts of this same Runnable instance are removed, so keep the object that
        // was passed to post.
        mainHandler.removeCallbacks(task)
    }
}
