/*
 * Every task carries the context it was built with; @JvmField exposes it to Java as a public final
 * field rather than a getter.
 */
package lj0

/** A scheduled task; [taskContext] is its context, whose taskMode() gives the task mode (1 = blocking). */
abstract class Task(@JvmField val taskContext: Context) {
    interface Context {
        fun taskMode(): Int
    }
}
