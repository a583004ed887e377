/*
 * Mutable static fields with no synchronization; they default to zero and false.
 */
package config;

/** Navigation settings shared with the navigation SDK. */
public class NavConfig {
    public static int navVersion;
    public static boolean autoSwitchEnabled;
}
