/*
 * One shared Gson instance does all parsing. fromJson never hands blank text to Gson and turns any
 * exception into null, and jsonToMap replaces that null with a new empty HashMap.
 */
package k50

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Gson parsing; blank or unparsable input gives null (an empty map for jsonToMap). */
object JsonUtils {
    private val gson = Gson()

    /**
     * Gson reads numbers in an untyped map as Double, so {"n":1} gives n = 1.0. The JSON text null
     * also ends as an empty map.
     */
    @JvmStatic
    fun jsonToMap(json: String): HashMap<String, Any> =
        fromJson<HashMap<String, Any>>(json, object : TypeToken<HashMap<String, Any>>() {}.type) ?: hashMapOf()

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T? {
        if (json.isBlank()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
