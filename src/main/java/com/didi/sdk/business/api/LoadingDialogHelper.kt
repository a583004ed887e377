/*
 * Singleton slot for the one global loading Dialog that DialogServiceManager sets and clears.
 */
package com.didi.sdk.business.api

import android.app.Dialog

/** Holds the app's global loading dialog; hideLoading() dismisses it when one is showing. */
class LoadingDialogHelper private constructor() {

    var dialog: Dialog? = null

    fun hideLoading() {
        // A dialog that is not showing is just dropped. The field is cleared either way, so a
        // second hide does nothing.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        private val instance = LoadingDialogHelper()

        @JvmStatic fun getInstance(): LoadingDialogHelper = instance
    }
}
