/*
 * Treats null and zero-length strings as empty; a string of only whitespace still counts as
 * content.
 */
package util;

/** String checks. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
