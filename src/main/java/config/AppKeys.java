/*
 * The app key is simply the package constant from AppConstants.
 */
package config;

import s70.AppConstants;

/** Keys that identify the app to its services. */
public final class AppKeys {
    public static String appKey() {
        return AppConstants.appPackage;
    }
}
