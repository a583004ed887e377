/*
 * Keeps two static maps that every caller shares.
 */
package com.kf.universal.base.utils;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** The parameters that the host app hands the pay module (uuid, token, extra request params). */
public class PayBaseParamUtil {
    public static final Map<String, String> params = new HashMap<>();
    public static final Map<String, Object> extraParams = new HashMap<>();

    public static String getParam(Context context, String key) {
        // Returns null for a key that was never set.
        return params.get(key);
    }

    public static Map<String, Object> getExtraParams(Context context) {
        // Returns the live map, not a copy, so a change made by one caller is seen by every later
        // reader.
        return extraParams;
    }
}
