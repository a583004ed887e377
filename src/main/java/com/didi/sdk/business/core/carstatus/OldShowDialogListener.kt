/*
 * Two-button listener for a set-online-status dialog. Confirm opens the response's left URL and
 * cancel opens its right URL, each through openUrl, and both then dismiss the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.tools.utils.TextUtil

class OldShowDialogListener(
    val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData?,
    val dialog: DialogController,
    val context: Context?
) :
    KfDialog.OnDialogClickListener {
    override fun confirm() {
        openUrl(data!!.left_url)
        dialog.dismiss()
    }

    override fun cancel() {
        openUrl(data!!.right_url)
        dialog.dismiss()
    }

    /**
     * Navigates only when there is a context and a non-empty URL; otherwise the click just closes
     * the dialog.
     */
    private fun openUrl(url: String) {
        if (context != null && !TextUtil.isEmpty(url)) {
            UrlNavigator.getInstance().navigate(context, url)
        }
    }
}
