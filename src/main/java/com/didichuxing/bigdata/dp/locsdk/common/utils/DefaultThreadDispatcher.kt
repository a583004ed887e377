/*
 * Runs posted work on one daemon thread in the order it was submitted; post and execute feed the
 * same queue, and the top-level dispatcher is created lazily on first use.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One background thread that runs the SDK's tasks in order. */
class DefaultThreadDispatcher : IThreadDispatcher {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "locsdk-dispatcher").apply { isDaemon = true }
    }

    override fun post(block: () -> Unit) {
        executor.execute(block)
    }

    override fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}

val dispatcher: IThreadDispatcher by lazy { DefaultThreadDispatcher() }
