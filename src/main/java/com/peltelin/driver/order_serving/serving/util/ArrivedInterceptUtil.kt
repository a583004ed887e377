/*
 * Builds a non-cancelable dialog from the intercept model's title and content. It then hands the
 * dialog to the dialog service, which shows it on the topmost activity.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.AppStack
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel

/** Shows the arrival intercept dialog on the top screen. */
object ArrivedInterceptUtil {
    fun showIntercept(model: InterceptModel) {
        // With no top activity, nothing is shown and the call returns silently.
        val activity = AppStack.getInstance().getTopActivity() ?: return
        val builder = DialogServiceProvider.DialogInfo.Builder()
            .setTitle(model.title)
            .setContent(model.content)
            .setCancelable(false)
        // A positive button is added only when its text is neither null nor empty.
        if (!model.button.isNullOrEmpty()) {
            builder.setPositiveButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(model.button).setActionType(1).build())
        }
        DialogServiceManager.getInstance().showDialog(activity, builder.build())
    }
}
