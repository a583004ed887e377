// Stand-in for the Omega analytics SDK's error tracker: each error is kept in memory and logged;
// nothing is sent.
package com.didichuxing.omega.sdk.analysis;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Tracker {
    /** Every tracked error as "tag: message", oldest first. */
    public static final List<String> errors = new CopyOnWriteArrayList<>();

    private Tracker() {
    }

    public static void trackGood(String tag, Throwable e) {
        errors.add(tag + ": " + e.getMessage());
        Log.w("OmegaTracker", tag, e);
    }
}
