/*
 * A sink for Fusion log lines, one call per line.
 */
package bc

/** Receives the formatted Fusion log lines from [LogHelper]. */
interface FusionLogger {
    fun log(msg: String)
}
