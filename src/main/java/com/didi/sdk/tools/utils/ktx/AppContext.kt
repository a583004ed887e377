/*
 * Returns the application context that ContextProviderService holds, looked up on each call.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

/** The application context. */
object AppContext {
    @JvmStatic
    fun get(): Context = ContextProviderService.getInstance().appContext
}
