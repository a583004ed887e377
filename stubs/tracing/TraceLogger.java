// Stand-in for the map SDK's trace log: writes to android.util.Log.
package tracing;

import android.util.Log;

public final class TraceLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
