/*
 * A process-wide flag; volatile, so a change on one thread is seen by reporters on others.
 */
package app.vdr;

/** Whether the VDR module sends its diagnostic reports; off until the app turns it on. */
public final class ReportSwitch {
    private static volatile boolean enabled;

    private ReportSwitch() {
    }

    public static boolean isReportEnabled() {
        return enabled;
    }

    public static void setReportEnabled(boolean on) {
        enabled = on;
    }
}
