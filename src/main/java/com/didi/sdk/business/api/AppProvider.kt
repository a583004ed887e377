package com.didi.sdk.business.api

import android.content.Context

/** Hands out the application context. */
class AppProvider private constructor() {
    fun getAppContext(): Context = ContextProviderService.getInstance().appContext

    companion object {
        private val instance = AppProvider()

        @JvmStatic
        fun getInstance(): AppProvider = instance
    }
}
