/*
 * Singleton whose appContext is read from ContextProviderService on every access, so it throws
 * until the Application sets that context.
 */
package com.didi.sdk.business.api

import android.content.Context

/** The business modules' access to the app: its context. */
class BusinessApi private constructor() {
    val appContext: Context get() = ContextProviderService.getInstance().appContext

    companion object {
        private val instance = BusinessApi()

        @JvmStatic
        fun getInstance(): BusinessApi = instance
    }
}
