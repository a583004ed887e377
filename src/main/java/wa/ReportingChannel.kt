/*
 * Toggles reporting through three separate setters and exposes an untyped payload.
 */
package wa

/** A reporting switch of the web container with its payload. */
interface ReportingChannel {
    fun setReporting(report: Boolean)
    fun getPayload(): Any?
    fun setReportingAllowed(report: Boolean)
    fun setReportingEnabled(allowReporting: Boolean)
}
