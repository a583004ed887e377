package util

import org.json.JSONObject

class JsonUtil {
    companion object {
        /**
         * Converts a JSONObject to a JSON string representation.
         */
        @JvmStatic
        fun toJsonString(json: JSONObject?): String? = json?.toString()

        /**
         * Returns a copied [JSONObject] with the provided extra key-value pair appended,
         * or null if building it fails.
         */
        @JvmStatic
        fun withExtras(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return runCatching {
                val result = JSONObject()
                // Shallow copy: nested values are shared with src; a null src yields only the
                // extra pair.
                src?.keys()?.forEach { key ->
                    result.put(key, src.opt(key))
                }
                // Replaces any same-named key copied from src.
                result.put(extras.first, extras.second)
                result
            }.getOrNull()
        }
    }
}
