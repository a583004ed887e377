/*
 * Singleton that answers from the application context held by ContextProviderService and reads the
 * package manager and resources on each call instead of caching. The version getters share
 * packageInfo, which turns a missing package into null, so callers see 0 or "". A few values are
 * fixed constants or come from a JVM system property.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Facts about the installed app, read from the package manager. */
public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    /** The locale the app shows its texts and times in. */
    public java.util.Locale getLocale() {
        // Takes the first locale of the current configuration, so it follows runtime locale
        // changes; getLocales requires API 24 or later.
        return context().getResources().getConfiguration().getLocales().get(0);
    }

    /** The currency code of amounts. */
    public String getCurrency() {
        return "CNY";
    }

    private Context context() {
        // Throws until the Application sets the context, because that property is lateinit.
        return ContextProviderService.getInstance().appContext;
    }

    private PackageInfo packageInfo() {
        try {
            // Flags 0 asks for no optional sections such as activities or signatures.
            return context().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getAppName() {
        // loadLabel returns a CharSequence; String.valueOf turns it into a String.
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        // Reads the legacy int versionCode field; gives 0 when the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    /** The client platform type reported to services: "2" is Android. */
    public String getPlatformType() {
        return "2";
    }

    public boolean isDebuggable() {
        // Tests the debuggable bit of the installed app's application info.
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The colour that marks highlighted text: the app's accent orange. */
    public int highlightColor() {
        return 0xFFFA6528;
    }

    /** The access key id the app sends to map services: the setting "driver.access.key.id", empty by default. */
    public String accessKeyId() {
        // Reads a JVM system property, not an Android setting, so it is "" unless code in this
        // process has set that property.
        return System.getProperty("driver.access.key.id", "");
    }
}
