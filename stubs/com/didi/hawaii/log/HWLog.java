// Stand-in for the navigation SDK's log: writes to android.util.Log; a set delegate is kept.
package com.didi.hawaii.log;

import android.util.Log;

import logging.LoggerDelegate;

public final class HWLog {
    public static LoggerDelegate logger;

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void setLogger(LoggerDelegate delegate) {
        logger = delegate;
    }
}
