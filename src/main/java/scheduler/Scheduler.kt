/*
 * Posts tasks to the main looper after the delay converted to milliseconds, so they always run on
 * the UI thread.
 */
package scheduler

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/** Runs tasks on the main thread after a delay. */
object Scheduler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun schedule(task: () -> Unit, delay: Long, unit: TimeUnit) {
        handler.postDelayed(task, unit.toMillis(delay))
    }
}
