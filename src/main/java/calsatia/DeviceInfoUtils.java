/*
 * Reads device, network, storage and system facts for SafeCollector, each method on its own and
 * guarded so that a failure returns an empty or zero value rather than throwing. Some methods take
 * a context, others use SafeCollector's stored context, and a few ignore the context they are
 * given.
 */
package calsatia;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/** Device info readers behind SafeCollector; each returns "" (or 0/false) when it cannot read. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Returns the trimmed first line of a file; an empty or unreadable file gives empty text.
     */
    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return orEmpty(reader.readLine()).trim();
        } catch (Throwable e) {
            return "";
        }
    }

    /** The type name of the active network ("WIFI", "MOBILE"), "" without one. */
    public static String getNetworkName(Context context) {
        try {
            // A null manager or any other error falls to the catch and gives empty text.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info == null ? "" : orEmpty(info.getTypeName());
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : orEmpty(context.getPackageName());
    }

    /** "available/total" bytes of the app's data partition. */
    public static String getStorageInfo(Context context) {
        try {
            // Measured on the partition holding the app's files folder, e.g.
            // "1073741824/8589934592".
            StatFs fs = new StatFs(context.getFilesDir().getPath());
            return fs.getAvailableBytes() + "/" + fs.getTotalBytes();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getCustomId(Context context) {
        try {
            // Reads the ANDROID_ID setting; null becomes empty text.
            return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getRuntimeInfo(Context context) {
        // Reads the VM version property; the context is not used.
        return orEmpty(System.getProperty("java.vm.version"));
    }

    public static String getAppName(Context context) {
        try {
            // String.valueOf turns the loaded label, a CharSequence, into text.
            return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        } catch (Throwable e) {
            return "";
        }
    }

    /** "1" when an su binary is found, else "0". */
    public static String getRootInfo(Context context) {
        // Checks four fixed folders in order and stops at the first su file found.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) return "1";
        }
        return "0";
    }

    public static String getDeviceInfo(Context context) {
        // Manufacturer and model joined by one space; either may be empty.
        return orEmpty(Build.MANUFACTURER) + " " + orEmpty(Build.MODEL);
    }

    public static String getCountryCode(Context context) {
        // Delegates to LocaleUtil; the three readers below delegate to NetworkOperatorUtil.
        return LocaleUtil.getCountry(context);
    }

    public static String getOperatorName(Context context) {
        return NetworkOperatorUtil.getOperatorName(context);
    }

    public static String getMcc(Context context) {
        return NetworkOperatorUtil.getMcc(context);
    }

    public static String getMnc(Context context) {
        return NetworkOperatorUtil.getMnc(context);
    }

    public static String getEthernetMac(Context context) {
        // Reads the eth0 interface address file; empty when the file cannot be read.
        return readFirstLine("/sys/class/net/eth0/address");
    }

    public static String getRomInfo() {
        return orEmpty(Build.DISPLAY);
    }

    public static String getCpuInfo() {
        // The first ABI is the device's preferred one; empty when the list is empty.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** The SIM state (TelephonyManager.SIM_STATE_*) as text. */
    public static String getSimInfo() {
        try {
            // Uses SafeCollector's context, so before it is set the call fails and returns empty
            // text.
            TelephonyManager tm = (TelephonyManager) SafeCollector.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            return String.valueOf(tm.getSimState());
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getHardwareInfo() {
        return orEmpty(Build.HARDWARE);
    }

    public static String getBoardInfo() {
        return orEmpty(Build.BOARD);
    }

    public static String getWifiMac() {
        // Same file read as getEthernetMac, for wlan0.
        return readFirstLine("/sys/class/net/wlan0/address");
    }

    public static String getBluetoothMac() {
        try {
            // Reads a secure setting by name through SafeCollector's context; null becomes empty
            // text.
            return orEmpty(Settings.Secure.getString(SafeCollector.appContext.getContentResolver(), "bluetooth_address"));
        } catch (Throwable e) {
            return "";
        }
    }

    /** Total memory in MB. */
    public static int getMemoryInfo(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // Bytes to MB by integer division, e.g. 4000000000 bytes gives 3814.
            return (int) (info.totalMem / (1024 * 1024));
        } catch (Throwable e) {
            return 0;
        }
    }

    public static int getPhoneType(Context context) {
        try {
            // Any failure, including a null manager, returns 0.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
        } catch (Throwable e) {
            return 0;
        }
    }

    public static int getCoreCount(Context context) {
        // Processors available to the VM; the context is not used.
        return Runtime.getRuntime().availableProcessors();
    }

    /** Battery temperature in tenths of a degree Celsius. */
    public static int getBatteryTemp(Context context) {
        try {
            // A null receiver only reads the last sticky battery broadcast and registers nothing;
            // e.g. 312 means 31.2 °C.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        } catch (Throwable e) {
            return 0;
        }
    }

    public static int getUtcOffset() {
        // Same value DeviceInfo.getUtcOffset returns, in minutes.
        return LocaleUtil.getTimezoneOffset();
    }

    /** Whether USB debugging is on. */
    public static boolean isEnabledState() {
        try {
            // The setting defaults to 0 when missing, and any failure, including no stored
            // context, returns false.
            return Settings.Global.getInt(SafeCollector.appContext.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        } catch (Throwable e) {
            return false;
        }
    }
}
