/*
 * Writes to logcat under the caller's tag: fi logs at info level and d at debug level.
 */
package com.kf.universal.base.log;

import android.util.Log;

public class LogUtil {
    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
