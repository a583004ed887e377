/*
 * Holds compile-time constants describing a logging library's build: namespace, enabled flag,
 * flavor, build type, log level and version.
 */
package norsaro;

public final class LogConfig {

    /**
     * library name space
     */
    public static final String libraryName = "com.didi.aoe.library.logging";
    public static final boolean enabled = false;
    public static final String flavor = "";
    public static final String buildType = "release";
    public static final int logLevel = 3;
    public static final String versionName = "1.1.3";
}
