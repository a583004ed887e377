// Stand-in for the navigation SDK's text helper.
package com.didi.hawaii.utils;

public final class TextUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
