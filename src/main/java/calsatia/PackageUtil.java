/*
 * Reads the running app's package name from a Context and maps a null name to the empty string, so
 * the result is never null.
 */
package calsatia;

import android.content.Context;

/** Package facts of the running app. */
public final class PackageUtil {
    /** The context's package name; "" when the context has none. */
    public static String getPackageName(Context context) {
        String name = context.getPackageName();
        return name == null ? "" : name;
    }
}
