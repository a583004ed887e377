package com.didi.sdk.business.api

import android.content.Context

/** The driver's session: the signed-in driver's uid (null while signed out) and the app context. */
class BusinessContext private constructor() {

    private var uid: String? = null

    fun getUid(): String? = uid

    fun setUid(uid: String?) {
        this.uid = uid
    }

    val appContext: Context
        get() = ContextProviderService.getInstance().appContext

    companion object {
        private val instance = BusinessContext()

        @JvmStatic fun getInstance(): BusinessContext = instance
    }
}
