// Stands for the logging SDK's log sink (a named logger with four levels).
package log

interface LogWriter {
    fun info(msg: String)
    fun warn(msg: String)
    fun debug(msg: String)
    fun error(msg: String)
}
