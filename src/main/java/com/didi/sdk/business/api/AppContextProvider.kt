/*
 * Singleton that reads the context from ContextProviderService on each call, so it throws until
 * the Application has set that context.
 */
package com.didi.sdk.business.api

import android.content.Context

/** Hands out the application context. */
class AppContextProvider private constructor() {
    fun getAppContext(): Context = ContextProviderService.getInstance().appContext

    companion object {
        private val instance = AppContextProvider()

        @JvmStatic
        fun getInstance(): AppContextProvider = instance
    }
}
