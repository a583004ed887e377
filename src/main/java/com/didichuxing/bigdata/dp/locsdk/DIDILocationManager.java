/*
 * Gives the whole process a single manager, created eagerly when the class loads; getInstance
 * always returns that same object whatever Context is passed.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

/** The location manager of the app: one per process. */
public final class DIDILocationManager {
    private static final DIDILocationManager instance = new DIDILocationManager();

    private DIDILocationManager() {
    }

    public static DIDILocationManager getInstance(Context context) {
        return instance;
    }

    public void setUseFlp(boolean useFlp) {
    }
}
