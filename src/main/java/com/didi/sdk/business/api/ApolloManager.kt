/*
 * Hands out lightweight Toggle handles by name. Every read goes back to Apollo, so a handle
 * reflects the toggle's current state, not a value captured when it was made.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo

/** The app's remote toggles, read from Apollo. */
class ApolloManager private constructor() {

    class Toggle(private val name: String) {
        val isEnable: Boolean get() = Apollo.getToggle(name).allow()
        fun getInt(key: String, defValue: Int): Int = Apollo.getToggle(name).experiment.getInt(key, defValue)
    }

    /**
     * Creates a new Toggle object on every call; handles are not cached.
     */
    fun get(name: String): Toggle = Toggle(name)

    companion object {
        private val instance = ApolloManager()

        @JvmStatic
        fun getInstance(): ApolloManager = instance
    }
}
