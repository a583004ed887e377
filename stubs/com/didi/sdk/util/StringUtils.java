// Stand-in for the SDK's string helper.
package com.didi.sdk.util;

public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
