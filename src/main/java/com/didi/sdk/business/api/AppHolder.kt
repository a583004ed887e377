/*
 * Singleton whose properties are recomputed on every read from ContextProviderService and
 * ActivityService; reading before the context is set throws.
 */
package com.didi.sdk.business.api

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

/** The running Application, its context and the current (top) FragmentActivity. */
class AppHolder private constructor() {
    val appContext: Context get() = ContextProviderService.getInstance().appContext
    /**
     * The cast throws ClassCastException if the stored context's applicationContext is not an
     * Application.
     */
    val app: Application get() = appContext.applicationContext as Application
    /**
     * Null when no activity is tracked or the top one is not a FragmentActivity.
     */
    val currentFragmentActivity: FragmentActivity? get() = ActivityService.getInstance().getTopFragmentActivity()

    companion object {
        private val instance = AppHolder()

        @JvmStatic
        fun getInstance(): AppHolder = instance
    }
}
