package com.didi.sdk.business.api

import android.content.Context
import androidx.fragment.app.DialogFragment

/** Builds dialog fragments from a DialogInfo. */
class DialogService private constructor() {

    /**
     * The build has no Fragment host (androidx.activity and savedstate are off the class path), so
     * no dialog fragment can be built here: callers get null and show nothing.
     */
    fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? = null

    companion object {
        private val instance = DialogService()

        @JvmStatic
        fun getInstance(): DialogService = instance
    }
}
