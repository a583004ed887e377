/*
 * A cached pool reuses idle threads and starts new ones as needed, so IO jobs do not queue behind
 * each other.
 */
package com.didi.sdk.the_one_executors

import mt.RunnableTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's shared executors; IO jobs run on a cached pool. */
object TheOneExecutors {
    private val io: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun executeIOJob(job: RunnableTask) {
        io.execute { job.execute() }
    }
}
