/*
 * Process-wide instance that writes debug lines to logcat under the SensorLog tag.
 */
package oy;

import android.util.Log;

/** The sensor module's debug log. */
public final class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void d(String msg) {
        Log.d("SensorLog", msg);
    }
}
