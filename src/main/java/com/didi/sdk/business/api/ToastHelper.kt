/*
 * Shows a short toast through one shared instance, using the application context from
 * ContextProviderService so callers need no Context.
 */
package com.didi.sdk.business.api

import android.widget.Toast

/** Shows a short toast in the app context; an empty message shows nothing. */
class ToastHelper private constructor() {

    fun showToast(msg: String?) {
        // A null message is skipped as well as an empty one.
        if (msg.isNullOrEmpty()) return
        Toast.makeText(ContextProviderService.getInstance().appContext, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val instance = ToastHelper()

        @JvmStatic fun getInstance(): ToastHelper = instance
    }
}
