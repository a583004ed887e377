// Stands for the package-download SDK's manager: its context is the app's.
package com.didichuxing.pkg.download.core

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

object DownloadMgr {
    @JvmStatic
    fun getContext(): Context = ContextProviderService.getInstance().appContext
}
