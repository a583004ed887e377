/*
 * Writes debug-level messages to logcat under the locsdk tag.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "locsdk";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
