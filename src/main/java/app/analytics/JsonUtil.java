/*
 * Parses JSON text into an object of a given class with Gson; malformed text throws Gson's
 * JsonSyntaxException.
 */
package app.analytics;

import com.google.gson.Gson;

public class JsonUtil {
    /**
     * Creates a new Gson per call; null or empty str returns null.
     */
    public static <T> T fromJson(String str, Class<T> cls) {
        return new Gson().fromJson(str, cls);
    }
}
