// Stand-in for the quality-report SDK's host info: the package of the running app.
package com.didichuxing.mas.sdk.quality.report.collector;

import android.app.ActivityThread;
import android.app.Application;

public final class SdkInfo {
    private SdkInfo() {
    }

    public static String getPackageName() {
        Application app = ActivityThread.currentApplication();
        return app != null ? app.getPackageName() : "";
    }
}
