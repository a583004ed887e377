/*
 * Holds build constants. Static final primitives and strings are inlined into callers when
 * compiled, so changing them requires recompiling the code that uses them.
 */
package tf0;

public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.xiaoju.loc.transfer.adapter.service";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";
}
