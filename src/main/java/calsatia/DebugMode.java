/*
 * A process-wide debug flag; callers may set the volatile field directly or read it through
 * isDebug.
 */
package calsatia;

/** Whether the app runs in debug mode; off unless set. */
public final class DebugMode {
    public static volatile boolean debug = false;

    private DebugMode() {
    }

    public static boolean isDebug() {
        return debug;
    }
}
