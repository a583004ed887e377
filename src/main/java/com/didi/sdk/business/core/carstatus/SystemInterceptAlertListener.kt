/*
 * Connects a two-button system intercept alert to a caller's DialogCallback. Cancel reports a
 * negative click and confirm reports a positive one, and each then opens its own button's URL
 * through UrlNavigator. The button info for that side must be present for either step to run, and
 * the dialog is dismissed in every case.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptAlertListener(
    val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
    val resultCallback: DialogServiceProvider.DialogCallback<Any>?,
    val activity: Activity,
    val dialog: DialogController,
    val cancelButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
) : KfDialog.OnDialogClickListener {

    override fun cancel() {
        if (cancelButtonInfo  != null) {
            val clickEvent = cancelButtonInfo.clickEvent
            // The callback is told about the click before any navigation starts, and all of its
            // arguments are null.
            resultCallback?.onNegativeClick(null, null, null)
            if (!TextUtil.isEmpty(cancelButtonInfo.url)) {
                UrlNavigator.getInstance().navigate(activity, cancelButtonInfo.url)
            }
        }
        dialog.dismiss()
    }

    override fun confirm() {
        if (buttonInfo != null) {
            val clickEvent = buttonInfo.clickEvent
            resultCallback?.onPositiveClick(null, null, null)
            // A missing or empty URL skips navigation, but the callback has already been told
            // about the click.
            if (!TextUtil.isEmpty(buttonInfo.url)) {
                UrlNavigator.getInstance().navigate(activity, buttonInfo.url)
            }
        }
        dialog.dismiss()
    }
}
