/*
 * Singleton writer of info-level lines under the tag FlpLog. A null line is logged as the text
 * null.
 */
package flplog;

import android.util.Log;

/** Line log of the fused-location provider. */
public final class FlpLog {
    private static final FlpLog INSTANCE = new FlpLog();

    public static FlpLog getInstance() {
        return INSTANCE;
    }

    public void write(String line) {
        Log.i("FlpLog", String.valueOf(line));
    }
}
