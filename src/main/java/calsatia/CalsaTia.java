/*
 * Reads the app's version name from the package manager through SafeCollector's context.
 */
package calsatia;

import android.content.Context;

/** App facts for the performance hooks. */
public final class CalsaTia {
    private CalsaTia() {
    }

    /** The app's versionName, read with the context SafeCollector keeps; null before init. */
    public static String getAppVersion() {
        Context context = SafeCollector.appContext;
        if (context == null) return null;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
