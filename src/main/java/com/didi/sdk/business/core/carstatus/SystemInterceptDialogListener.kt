/*
 * Single-button listener for a system intercept dialog. Confirm reports the click to the caller's
 * DialogCallback as a negative click, opens the button's URL if one is set, and dismisses the
 * dialog; cancel does nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptDialogListener(
    val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
    val resultCallback: DialogServiceProvider.DialogCallback<Any>?,
    val activity: Activity,
    val dialog: DialogController
) : KfDialog.OnDialogClickListener {

    override fun confirm() {
        if (buttonInfo != null) {
            val clickEvent = buttonInfo.clickEvent
            resultCallback?.onNegativeClick(null, null, null)
            if (!TextUtil.isEmpty(buttonInfo.url)) {
                UrlNavigator.getInstance().navigate(activity, buttonInfo.url)
            }
        }
        // The dialog is dismissed even when buttonInfo is null.
        dialog.dismiss()
    }

    override fun cancel() {
    }
}
