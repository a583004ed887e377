/*
 * Shows a short toast from a string resource using the application context, so no activity is
 * needed.
 */
package com.didi.sdk.business.view.toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.didi.sdk.business.api.ContextProviderService

/** Shows the app's short toasts. */
object ToastUtil {
    @JvmStatic
    fun show(@StringRes resId: Int) {
        Toast.makeText(ContextProviderService.getInstance().appContext, resId, Toast.LENGTH_SHORT).show()
    }
}
