package app.toggle

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object ApolloConfig {

    /**
     * T is fixed by defaultValue, which is returned when no experiment exists.
     */
    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle = Apollo.fortyninerhwzqk(switchKey)
        val experiment = toggle.fortyninesabtpxtd() ?: return defaultValue
        return experiment.fortyninefhsxojj(key, defaultValue);
    }

    fun isSwitchOn(switchKey: String): Boolean {
        val toggle = Apollo.fortyninerhwzqk(switchKey)
        return toggle.fortyninejhypcpl()
    }

    fun getJsonParams(apolloKey: String?): JSONObject? {
        val toggle = Apollo.fortyninerhwzqk(apolloKey);
        // No experiment gives an empty object, but a missing or non-object "params" gives null.
        val json = toggle.fortyninesabtpxtd() ?: return JSONObject()
        return json.fortynineidffkdmu().optJSONObject("params")
    }
}
