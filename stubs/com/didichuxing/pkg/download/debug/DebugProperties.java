// Stand-in for the package-download SDK's debug switch: a release build unless a setting turns it on.
package com.didichuxing.pkg.download.debug;

public final class DebugProperties {
    public static volatile boolean apkInDebug = false;

    private DebugProperties() {
    }

    public static boolean isApkInDebug() {
        return apkInDebug;
    }
}
