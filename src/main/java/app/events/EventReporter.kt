/*
 * Declares one callback for reporting an event by key, with a map of details.
 */
package app.events

/**
 * 事件上报
 */
interface EventReporter {
    fun report(key: String, info: Map<String, Any>)
}
