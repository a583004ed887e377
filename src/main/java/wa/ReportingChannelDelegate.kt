/*
 * Wraps another ReportingChannel and forwards each of its four calls unchanged to that wrapped
 * instance, adding no state or checks of its own.
 */
package wa

class ReportingChannelDelegate(private val delegate: ReportingChannel) : ReportingChannel {

    override fun setReporting(report: Boolean) {
        delegate.setReporting(report)
    }

    override fun getPayload(): Any? {
        return delegate.getPayload()
    }

    override fun setReportingAllowed(report: Boolean) {
        delegate.setReportingAllowed(report)
    }

    override fun setReportingEnabled(allowReporting: Boolean) {
        delegate.setReportingEnabled(allowReporting)
    }
}
