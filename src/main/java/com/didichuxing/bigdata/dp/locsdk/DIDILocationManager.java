package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

/** The location manager of the app: one per process; it keeps whether fused location (FLP) is used. */
public final class DIDILocationManager {
    private static volatile DIDILocationManager instance;

    private final Context context;
    private volatile boolean useFlp;

    private DIDILocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DIDILocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager(context);
                }
            }
        }
        return instance;
    }

    public void setUseFlp(boolean useFlp) {
        this.useFlp = useFlp;
    }

    public boolean isUseFlp() {
        return useFlp;
    }
}
