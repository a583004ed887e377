/*
 * Handles the confirm button of an informational dialog built from a set-online-status response.
 * showRight picks either the right URL or the left URL, the URL is opened, and then the dialog
 * closes.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.tools.utils.TextUtil

class OldInfoDialogListener(
    val showRight: Boolean,
    val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
    val context: Context?,
    val dialog: DialogController
) : KfDialog.OnDialogClickListener {

    override fun confirm() {
        var url = if (showRight) data.right_url else data.left_url
        if (!TextUtil.isEmpty(url) && context != null) {
            //打开 url
            UrlNavigator.getInstance().navigate(context, url)
        }
        // The dialog is dismissed even when nothing was opened, such as with a null context or an
        // empty URL.
        dialog.dismiss()
    }

    override fun cancel() {
    }
}
