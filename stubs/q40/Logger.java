// Stand-in for the track SDK's logger: writes to android.util.Log.
package q40;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String msg) {
        Log.d("TrackLib", msg);
    }
}
