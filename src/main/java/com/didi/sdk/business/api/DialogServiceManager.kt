/*
 * Singleton for the global loading dialog and for AlertDialogs built from a DialogInfo.
 * showLoading replaces any loading dialog held by LoadingDialogHelper with a new one on AppStack's
 * top activity. showDialog builds through buildDialog and sends show and dismiss notices to
 * DialogEventBus.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import loading.dialog.LoadingDialog

/** The app's dialog service: the global loading dialog and dialogs built from a DialogInfo. */
class DialogServiceManager private constructor() {

    fun showLoading() {
        // Does nothing when AppStack tracks no activity.
        val activity = AppStack.getInstance().getTopActivity() ?: return
        // The previous dialog is hidden first, so only one loading dialog is held at a time.
        LoadingDialogHelper.getInstance().hideLoading()
        // The result of show() is stored so that hideLoading can dismiss it later.
        LoadingDialogHelper.getInstance().dialog = LoadingDialog(activity, null).show()
    }

    fun hideLoading() {
        LoadingDialogHelper.getInstance().hideLoading()
    }

    fun showDialog(context: Context, info: DialogServiceProvider.DialogInfo) {
        showDialog(context, info, null)
    }

    /** Each button closes the dialog (unless told not to) and tells the listener its action type. */
    fun showDialog(context: Context, info: DialogServiceProvider.DialogInfo, listener: ((Int, Int, String?) -> Unit)?) {
        // Dropped for a finishing or destroyed activity; a non-activity context skips this check.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        buildDialog(context, info, listener).apply {
            // Both notices carry a null dialog id.
            setOnShowListener { DialogEventBus.getInstance().notifyShow(null) }
            setOnDismissListener { DialogEventBus.getInstance().notifyDismiss(null) }
        }.show()
    }

    fun buildDialog(context: Context, info: DialogServiceProvider.DialogInfo, listener: ((Int, Int, String?) -> Unit)?): AlertDialog {
        // A null button list gives a dialog without buttons.
        val buttons = info.button.orEmpty()
        val dialog = AlertDialog.Builder(context)
            .setTitle(info.title)
            .setMessage(info.content)
            .setCancelable(info.cancelable)
            .create()
        // Only the first three buttons are used: index 0 becomes positive, 1 negative and 2
        // neutral, so with four buttons the fourth is left out.
        buttons.take(3).forEachIndexed { index, button ->
            val which = if (index == 0) AlertDialog.BUTTON_POSITIVE else if (index == 1) AlertDialog.BUTTON_NEGATIVE else AlertDialog.BUTTON_NEUTRAL
            dialog.setButton(which, button.text) { d, _ ->
                if (button.closeOnClick) d.dismiss()
                // The listener gets the button's type, with 0 and null as its other two arguments.
                listener?.invoke(button.type, 0, null)
            }
        }
        // Returned unshown, so callers show it or hand it to a fragment.
        return dialog
    }

    companion object {
        private val instance = DialogServiceManager()

        @JvmStatic
        fun getInstance(): DialogServiceManager = instance
    }
}
