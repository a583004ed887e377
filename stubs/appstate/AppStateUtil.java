// Stand-in for the app-state SDK: background location is limited when the system restricts the
// app's background work (ActivityManager.isBackgroundRestricted, API 28+).
package appstate;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class AppStateUtil {
    private AppStateUtil() {
    }

    public static boolean isBackgroundLocationLimited(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isBackgroundRestricted();
    }
}
