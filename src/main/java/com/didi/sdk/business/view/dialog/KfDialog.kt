/*
 * KfDialog meets DialogController through Dialog's own dismiss, and declares the confirm and
 * cancel callbacks that its buttons report to.
 */
package com.didi.sdk.business.view.dialog

import android.app.Dialog
import android.content.Context

/** The app's dialog; its buttons report to an OnDialogClickListener. */
open class KfDialog(context: Context) : Dialog(context), DialogController {

    interface OnDialogClickListener {
        fun confirm()
        fun cancel()
    }
}
