/*
 * Compile-time build settings: a release build with the debug and minify flags off and logging on.
 */
package report;

public final class BuildInfo {
    public final static String applicationId = "com.didi.sdk.keyreport";
    public final static String buildType = "release";
    public final static boolean debugFlag = false;
    public final static boolean minifyFlag = false;

    public final static boolean logEnabled = true;
}
