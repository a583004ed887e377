/*
 * Static only: the private constructor blocks instances, and log sends each line at debug level
 * under the fixed AudioRecorder tag.
 */
package kg;

import android.util.Log;

/** The audio modules' log: one line to logcat. */
public final class Logger {
    private Logger() {
    }

    public static void log(String msg) {
        Log.d("AudioRecorder", msg);
    }
}
