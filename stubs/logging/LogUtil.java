// Stand-in for the SDK logging library's plain log call: writes to android.util.Log.
package logging;

import android.util.Log;

public final class LogUtil {
    public static void log(String msg) {
        Log.i("LogUtil", msg);
    }
}
