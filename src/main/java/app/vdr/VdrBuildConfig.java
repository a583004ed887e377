/*
 * Fixed build flags: debug off, a release build type and a package name string.
 */
package app.vdr;

public final class VdrBuildConfig {
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.vdr";
    public static final String BUILD_TYPE = "release";
}
