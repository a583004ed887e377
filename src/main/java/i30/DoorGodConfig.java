/*
 * Compile-time constants that mark the component as disabled in a release build and give its
 * package name.
 */
package i30;

public final class DoorGodConfig {
    public static final boolean ENABLED = false;
    public static final String BUILD_TYPE = "release";

    /**
     * 安全组件的包名
     */
    public static final String DOORGOD_PACKAGE = "com.didichuxing.security.model.doorgod";
}
