/*
 * Reads the system location mode and the app's runtime location permissions and combines them into
 * availability checks. getLocationMode and checkPermission turn exceptions into fallback values
 * (-1 and denied), so callers always get an answer. isLocationUnavailable joins the permission and
 * mode checks. isBackgroundLocationRestricted builds on it, adding the OS version, the background
 * permission and AppStateUtil.
 */
package app.vdr;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import appstate.AppStateUtil;

public class LocationPermissionUtil {

    //定位模式
    public static final int MODE_OFF = 0;
    public static final int MODE_SENSORS = 1;
    public static final int MODE_BATTERY_SAVING = 2;
    public static final int MODE_HIGH_ACCURACY = 3;

    /**
     * 获取定位模式
     */
    public static int getLocationMode(Context context) {
        // A raw value outside the four known cases falls through the switch and is returned
        // unchanged.
        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE);
            switch (locationMode) {
                case Settings.Secure.LOCATION_MODE_OFF:
                    locationMode = MODE_OFF;
                    break;
                case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                    locationMode = MODE_SENSORS;
                    break;
                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                    locationMode = MODE_BATTERY_SAVING;
                    break;
                case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                    locationMode = MODE_HIGH_ACCURACY;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing setting or any lookup error yields -1, which isLocationDisabled treats as
            // not off.
            locationMode = -1;
        }

        return locationMode;
    }

    /**
     * 检查permission
     */
    public static int checkPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (Exception e) {
            // Any exception from the check is reported as denied instead of being thrown to the
            // caller.
            return PackageManager.PERMISSION_DENIED;
        }
    }

    /**
     * 检查app是否被允许获取定位权限
     */
    public static boolean hasLocationPermission(Context context) {
        // Either fine or coarse access is enough; false comes back only when both are denied.
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || checkPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 定位不可用
     */
    public static boolean isLocationUnavailable(Context context) {
        return !hasLocationPermission(context) || isLocationDisabled(context);
    }

    /**
     * 定位模式被关闭
     */
    public static boolean isLocationDisabled(Context context) {
        // MODE_OFF and the platform LOCATION_MODE_OFF are both 0, so the mapped value can be
        // compared directly.
        return getLocationMode(context) == Settings.Secure.LOCATION_MODE_OFF;
    }


    /**
     * 判断后台是否可获取定位（定位不可用时返回 false）
     */
    public static boolean isBackgroundLocationRestricted(Context context) {
        if (context == null) {
            return false;
        }

        // Without a permission or with location switched off, the answer is false before any
        // background check runs.
        if (LocationPermissionUtil.isLocationUnavailable(context)) {
            //没有定位权限或者定位未打开
            return false;
        }

        // Up to API 28 there is no separate background permission, so foreground access counts as
        // background access. A device that reports codename Q still goes on to the permission
        // check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !"Q".equals(Build.VERSION.CODENAME)) {
            return true;
        }
        // Any result other than denied counts as background access being granted.
        if (LocationPermissionUtil.checkPermission(context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_DENIED) {
            return true;
        }

        // AppStateUtil decides last; true comes back only when it reports no background limit.
        if (!AppStateUtil.isBackgroundLocationLimited(context)) {
            return true;
        }
        return false;
    }
}
