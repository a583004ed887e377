// Stand-in for the SDK logging library's static logger: writes to android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
