/*
 * Its handler binds to the main looper at class load, so delayed runnables run on the main thread.
 */
package com.didi.sdk.util;

import android.os.Handler;
import android.os.Looper;

/** Main-thread helpers. */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
