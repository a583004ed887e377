/*
 * Flattens a request object into a parameter map by way of Gson's JSON tree.
 */
package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

public class HttpHelper {
    private final Gson gson = new Gson();

    /** The base params plus each field of the request object (its JSON form), the request winning. */
    public Map<String, Object> buildParams(Map<String, String> baseParams, Object request) {
        // Works on a copy, so the caller's base map is not changed.
        Map<String, Object> map = new HashMap<>(baseParams);
        if (request != null) {
            JsonElement tree = gson.toJsonTree(request);
            if (tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
                    JsonElement v = e.getValue();
                    // Primitives become strings (5 gives "5", true gives "true"), and objects and
                    // arrays become JSON text; a default Gson leaves null fields out, so a null
                    // field never replaces a base value.
                    map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        return map;
    }
}
