/*
 * Returns the default when the toggle has no experiment or the experiment yields null.
 */
package config

import com.didichuxing.apollo.sdk.Apollo

/** Remote config of the hybrid container: the parameter of the Apollo toggle named by the namespace. */
object FusionConfig {
    @JvmStatic
    fun getString(namespace: String, key: String, default: String): String =
        Apollo.getToggle(namespace).getExperiment()?.getString(key, default) ?: default
}
