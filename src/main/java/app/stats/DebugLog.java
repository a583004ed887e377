/*
 * Writes stats messages to logcat at debug, info and warning levels under one tag.
 */
package app.stats;

import android.util.Log;

/** Debug log lines of the stats module. */
public final class DebugLog {
    private static final String TAG = "Stats";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so a null never reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logFailure(String msg, Throwable t) {
        Log.w(TAG, String.valueOf(msg), t);
    }
}
