/*
 * Reads Apollo toggles by key and returns their on/off state, a typed experiment parameter with a
 * fallback, or the experiment's "params" JSON object.
 */
package app.toggle

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object ApolloConfig {

    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle = Apollo.getToggle(switchKey)
        // A toggle with no experiment yields the caller's default.
        val experiment = toggle.experiment ?: return defaultValue
        return experiment.getParam(key, defaultValue);
    }

    fun isSwitchOn(switchKey: String): Boolean {
        val toggle = Apollo.getToggle(switchKey)
        return toggle.allow()
    }

    fun getJsonParams(apolloKey: String?): JSONObject? {
        val toggle = Apollo.getToggle(apolloKey);
        // No experiment gives an empty JSONObject, but a missing "params" field gives null through
        // optJSONObject.
        val json = toggle.experiment ?: return JSONObject()
        return json.toJson().optJSONObject("params")
    }
}
