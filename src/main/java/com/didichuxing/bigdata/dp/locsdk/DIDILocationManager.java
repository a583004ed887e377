package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

/** The location manager of the app: one per process. */
public final class DIDILocationManager {
    private static volatile DIDILocationManager instance;

    private DIDILocationManager() {
    }

    public static DIDILocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager();
                }
            }
        }
        return instance;
    }

    public void setUseFlp(boolean useFlp) {
    }
}
