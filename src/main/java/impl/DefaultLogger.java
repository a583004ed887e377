/*
 * Sends every level of the norsaro Logger to logcat under the tag fixed at construction. Error and
 * warn hand their throwable to Log.e and Log.w. Debug, info, verbose and trace are formatted
 * first, and verbose and trace both end at Log.v.
 */
package impl;

import android.util.Log;

import norsaro.Logger;

/**
 * The logger that LoggerFactory falls back to: writes to android.util.Log under its tag.
 */
public class DefaultLogger implements Logger {

    private final String tag;

    public DefaultLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Null or empty params leave the message untouched, so "100%" logs as is. Otherwise
     * String.format runs in the default locale: ("n=%d", 3) gives "n=3", and a pattern that does
     * not match its params throws.
     */
    private static String format(String message, Object... params) {
        return params == null || params.length == 0 ? message : String.format(message, params);
    }

    @Override
    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public void debug(String message, Object... params) {
        Log.d(tag, format(message, params));
    }

    @Override
    public void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    @Override
    public void info(String message, Object... params) {
        Log.i(tag, format(message, params));
    }

    @Override
    public void verbose(String message, Object... params) {
        Log.v(tag, format(message, params));
    }

    @Override
    public void trace(String message, Object... params) {
        Log.v(tag, format(message, params));
    }
}
