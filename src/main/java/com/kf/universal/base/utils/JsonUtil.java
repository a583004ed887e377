/*
 * Parses JSON into a given class using one shared Gson.
 */
package com.kf.universal.base.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** The object read from the JSON, or null when the JSON does not read as one. */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
