/*
 * Callback for a report, with one method for success and one for failure.
 */
package report;

public interface ReportCallback {
    void onReportSuccess();

    void onReportFailure();
}
