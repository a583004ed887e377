package com.didi.sdk.business.api

/** The same global loading dialog as LoadingDialogHelper, reached as get(). */
object LoadingHelper {
    @JvmStatic fun get(): LoadingDialogHelper = LoadingDialogHelper.getInstance()
}
