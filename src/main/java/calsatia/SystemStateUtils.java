/*
 * Reads device and process state on demand: network, foreground status, build brand, locale, local
 * IPv4 address, debuggable flag, clocks and battery. Most readers wrap platform calls in a catch
 * of Throwable and fall back to "", false or "NONE", so a failing system service lookup does not
 * reach the caller. The two network readers share activeNetwork, which turns every lookup failure
 * into null. Nothing is kept between calls, so each call reads fresh state.
 */
package calsatia;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/** System state readers behind SafeCollector; each returns "" (or false/0) when it cannot read. */
public final class SystemStateUtils {
    private SystemStateUtils() {
    }

    /**
     * Returns null both when the connectivity service is absent and when the lookup throws, so
     * callers treat every failure as no network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    /** "WIFI", the mobile subtype name (e.g. "LTE"), or "NONE" without a connection. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected also counts as NONE.
        if (info == null || !info.isConnected()) return "NONE";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        String subtype = info.getSubtypeName();
        // Falls back to the type name when the subtype name is null or empty, so a mobile network
        // without a subtype name reports its type name.
        return subtype == null || subtype.isEmpty() ? info.getTypeName() : subtype;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "1" when this process is not in the foreground, "0" when it is, "" when unknown. */
    public static String isBackground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A null activity service makes this call throw; the catch below turns that into "".
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo p : processes) {
                    // Only this process's own entry decides; any importance other than foreground,
                    // such as visible or service, gives "1".
                    if (p.pid == Process.myPid()) {
                        return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? "0" : "1";
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when the process list is null, does not contain this process, or the lookup
        // threw.
        return "";
    }

    public static String getBrand(Context context) {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getLocale(Context context) {
        return LocaleUtil.getLocaleTag(context);
    }

    /** The first non-loopback IPv4 address of this device. */
    public static String getLocalIp() {
        try {
            // Returns the first match in enumeration order, skipping IPv6 and loopback addresses;
            // a null enumeration or socket error is caught and gives "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static boolean isDebug(Context context) {
        try {
            // Tests the debuggable bit of the installed app's application info; any failure
            // reports false.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static long getElapsedTime() {
        // Milliseconds since boot, including deep sleep, and unaffected by wall-clock changes, so
        // it suits measuring durations.
        return SystemClock.elapsedRealtime();
    }

    public static String getTimestamp() {
        // Wall-clock milliseconds since the epoch as a decimal string; it can jump when the device
        // clock is changed.
        return String.valueOf(System.currentTimeMillis());
    }

    /** Battery charge in percent, from the sticky battery broadcast. */
    public static String getBatteryLevel(Context context) {
        try {
            // Registering a null receiver subscribes to nothing; it only returns the last sticky
            // battery intent, or null if none exists.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) return "";
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Integer percent, e.g. level 45 on scale 50 gives 4500 / 50 = 90; a missing extra
            // (-1) or a zero scale gives "" instead of a bogus value or a division by zero.
            return level < 0 || scale <= 0 ? "" : String.valueOf(level * 100 / scale);
        } catch (Throwable e) {
            return "";
        }
    }
}
