/*
 * Holds the dialog listener contract; both callbacks default to doing nothing, so implementers
 * override only the event they need.
 */
package com.didi.sdk.business.api

/** Events of the app's dialogs. */
interface DialogEvents {
    /** Told when a dialog of the app is shown or dismissed. */
    interface DialogListener {
        fun onDialogShow(dialogId: String?) {}
        fun onDialogDismiss(dialogId: String?) {}
    }
}
