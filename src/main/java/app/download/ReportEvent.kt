/*
 * Collects string attributes for a downloader report and sends them, with the report type, as one
 * analytics event under a fixed name.
 */
package app.download

import com.didichuxing.omega.sdk.Omega

/** A report of the package downloader: its type and its attributes, sent to the analytics SDK. */
class ReportEvent private constructor(val type: Int, val attrs: Map<String, Any>) {

    class Builder(private val type: Int) {
        private val attrs = HashMap<String, Any>()

        fun put(key: String, value: String): Builder {
            attrs[key] = value
            return this
        }

        fun send() {
            val event = ReportEvent(type, attrs)
            // The type pair is added last, so a caller's own "type" attribute is replaced by the
            // integer type.
            Omega.trackEvent("pkg_download_report", event.attrs + ("type" to event.type))
        }
    }
}
