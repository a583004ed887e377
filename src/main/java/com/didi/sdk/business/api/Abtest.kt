/*
 * Singleton that forwards toggle lookups to Apollo and passes the caller's default value through
 * unchanged.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle

/** The app's experiment toggles, read from Apollo (off unless set). */
class Abtest private constructor() {
    fun getToggle(name: String, defaultValue: Boolean): IToggle = Apollo.getToggle(name, defaultValue)

    companion object {
        private val instance = Abtest()

        @JvmStatic
        fun getInstance(): Abtest = instance
    }
}
