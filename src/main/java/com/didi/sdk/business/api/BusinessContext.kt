/*
 * Singleton that asks Passport for the uid on each call and reads appContext from
 * ContextProviderService on each access.
 */
package com.didi.sdk.business.api

import android.content.Context

/** The driver's session: the signed-in driver's uid (null while signed out) and the app context. */
class BusinessContext private constructor() {

    fun getUid(): String? = Passport.getInstance().uid

    val appContext: Context
        get() = ContextProviderService.getInstance().appContext

    companion object {
        private val instance = BusinessContext()

        @JvmStatic fun getInstance(): BusinessContext = instance
    }
}
