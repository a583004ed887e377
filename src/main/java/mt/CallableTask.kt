/*
 * Wraps either a Kotlin lambda or a Callable behind one call() method; each constructor sets one
 * of the two fields and leaves the other null.
 */
package mt

import nt.ExecutorLogger

class CallableTask<T> {
    private val job: java.util.concurrent.Callable<T>?
    private val task: (() -> T)?

    constructor(job: () -> T) {
        this.task = job
        this.job = null
    }

    constructor(job: java.util.concurrent.Callable<T>) {
        this.job = job
        this.task = null
    }

    /**
     * Exceptions thrown by the wrapped lambda or Callable reach the caller unchanged.
     */
    @Throws(Exception::class)
    fun call(): T? {
        if (job == null && task != null) {
            return task.invoke()
        }
        return if (job != null && task == null) {
            job.call()
        } else {
            ExecutorLogger.log("you must set job or task on Call.")
            null
        }
    }
}
