/*
 * Wraps either a Runnable or a no-argument lambda behind execute(); the constructor used decides
 * which field is set, and the other stays null.
 */
package mt

import nt.ExecutorLogger

/**
 * 任务提交，为了统一runnable 和 lambda，参数类型知道任务类型
 * @property job Runnable?
 * @property task Function0<Unit>?
 */
class RunnableTask {
    private val job: Runnable?
    private val task: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.task = job
        this.job = null
    }

    constructor(job: Runnable) {
        this.job = job
        this.task = null
    }

    fun execute() {
        if (job == null && task != null) {
            // Only the field set by the constructor is non-null, so one of the two branches runs.
            return task.invoke()
        }
        if (job != null && task == null) {
            return job.run()
        }
        ExecutorLogger.log("you must set job or task.")
    }
}
