/*
 * Keeps one process-wide observer list and calls each observer, on the caller's thread, for every
 * dispatched message.
 */
package msg

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList

/** Hands each pushed home message to the observers of home messages. */
object HomeMsgDispatcher {
    fun interface Observer {
        fun onHomeMsg(msg: HomeMsg)
    }

    /**
     * addIfAbsent skips an observer equal to one already present. dispatch iterates a snapshot, so
     * changes made during a dispatch apply from the next one, and an observer that throws stops
     * delivery to the rest.
     */
    private val observers = CopyOnWriteArrayList<Observer>()

    @JvmStatic
    fun addObserver(observer: Observer) {
        observers.addIfAbsent(observer)
    }

    @JvmStatic
    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        observers.forEach { it.onHomeMsg(msg) }
    }
}
