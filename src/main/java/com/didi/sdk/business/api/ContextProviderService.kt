/*
 * Singleton holding one lateinit context. Reading it before assignment throws
 * UninitializedPropertyAccessException, so every helper that reads it depends on startup order.
 */
package com.didi.sdk.business.api

import android.content.Context

/** Hands out the application context, which the Application sets at start. */
class ContextProviderService private constructor() {
    lateinit var appContext: Context

    companion object {
        private val instance = ContextProviderService()

        @JvmStatic
        fun getInstance(): ContextProviderService = instance
    }
}
