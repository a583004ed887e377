/*
 * Build constants for the location package: release type, debug off.
 */
package location;

public final class FlpBuildConfig {
    public static final String buildType = "release";
    public static final String packageName = "com.didi.flp";
    public static final boolean isDebug = false;
}
