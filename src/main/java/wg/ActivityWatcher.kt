/*
 * Process-wide registry of one-shot listeners. notifySuccess and notifyFailure take all registered
 * listeners and clear the list under the lock, then call them outside it.
 */
package wg

import android.app.Activity

/** Tells the waiting listeners how a detection screen ended; each listener hears one result. */
class ActivityWatcher private constructor() {
    private val listeners = ArrayList<ActivityEvents.Listener>()

    fun addListener(listener: ActivityEvents.Listener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun notifySuccess(activity: Activity?) = drain().forEach { it.onSuccess(activity) }

    fun notifyFailure(activity: Activity?) = drain().forEach { it.onFailure(activity) }

    /**
     * Because listeners are called outside the lock, one can register again without deadlock; it
     * then waits for the next result.
     */
    private fun drain(): List<ActivityEvents.Listener> = synchronized(listeners) { listeners.toList().also { listeners.clear() } }

    companion object {
        private val instance = ActivityWatcher()

        @JvmStatic
        fun getInstance(): ActivityWatcher = instance
    }
}
