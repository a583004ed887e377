/*
 * Formats the arguments with String.format and writes the line to logcat at info level.
 */
package zd0;

import android.util.Log;

/** The map timing trace log: a formatted line to logcat. */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
