/*
 * Contract for handing work off, either as a Kotlin lambda or as a Runnable.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

/** Runs work off the caller's thread. */
interface IThreadDispatcher {
    fun post(block: () -> Unit)

    fun execute(runnable: Runnable)
}
