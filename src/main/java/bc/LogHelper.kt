/*
 * Builds each log line from a fixed prefix, a tag and a message, then hands it to the FusionLogger
 * passed to setFusionLogger. Until a logger is set, every line is dropped.
 */
package bc

object LogHelper {

    private var fusionLogger: FusionLogger? = null

    @JvmStatic
    fun log(message: String = "") {
        write("", message)
    }

    @JvmStatic
    fun logWithTag(tag: String = "", message: String = "") {
        write(tag, message)
    }

    fun setFusionLogger(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }

    private fun write(tag: String = "", message: String = "") {
        val builder = StringBuilder()
        // For tag "Net" and message "ok", this builds "[ Fusion ] Net : ok". An empty tag still
        // keeps the separator.
        builder.append("[ Fusion ] ")
            .append(tag)
            .append(" : ")
            .append(message)

        fusionLogger?.log(builder.toString())
        builder.clear()
    }
}
