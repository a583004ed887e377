// Stand-in for the SDK's device/app info helper: reads what the Context and Build give.
package com.didi.sdk.util;

import android.content.Context;
import android.os.Build;

public final class SystemUtil {
    private static Context appContext;

    public static void init(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getChannelId() {
        return "";
    }

    /** No device id is read; an empty string stands for it. */
    public static String getIMEI() {
        return "";
    }
}
