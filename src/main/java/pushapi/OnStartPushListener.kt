/*
 * Reports whether the push link is connected once it has finished starting.
 */
package pushapi

/** Told when the push link has started: whether it is connected. */
interface OnStartPushListener {
    fun onStartComplete(connected: Boolean)
}
