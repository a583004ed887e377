// Stand-in for the down/up transfer framework's log.
package com.anbase.downup;

import android.util.Log;

public final class FLog {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
