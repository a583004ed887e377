package com.didi.sdk.business.api

import android.widget.Toast

/** Shows a short toast in the app context; an empty message shows nothing. */
class ToastHelper2 private constructor() {

    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(ContextProviderService.getInstance().appContext, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val instance = ToastHelper2()

        @JvmStatic fun getInstance(): ToastHelper2 = instance
    }
}
