/*
 * Holds fixed build settings for a release build: app package, product prefix, build type and
 * channel code.
 */
package s70;

public final class AppConstants {
    public static final String appPackage = "com.peltelin.driver";
    public static final boolean isDebug = false;
    public static final String productPrefix = "hh";
    public static final String buildType = "release";
    public static final String channelCode = "kf";
}
