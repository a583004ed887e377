/*
 * Creates an InfoDialogFragment that carries a DialogInfo. When the fragment builds its dialog, it
 * calls DialogServiceManager.buildDialog with its own context and no button listener.
 */
package com.didi.sdk.business.api

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Builds dialog fragments from a DialogInfo. */
class DialogService private constructor() {

    fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? =
        InfoDialogFragment().also { it.info = dialogInfo }

    /** Shows the dialog that its DialogInfo describes, as DialogServiceManager builds it. */
    class InfoDialogFragment : DialogFragment() {
        var info: DialogServiceProvider.DialogInfo? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Without info the fragment falls back to the default DialogFragment dialog.
            val info = info ?: return super.onCreateDialog(savedInstanceState)
            // No listener is passed, so button clicks report no action type.
            return DialogServiceManager.getInstance().buildDialog(requireContext(), info, null)
        }
    }

    companion object {
        private val instance = DialogService()

        @JvmStatic
        fun getInstance(): DialogService = instance
    }
}
