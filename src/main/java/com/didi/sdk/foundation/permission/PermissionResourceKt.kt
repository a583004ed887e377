/*
 * Resolves a string resource id through the app context; ids of zero or less give an empty string.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

internal fun Int.getResourceString(): String {
    if (this <= 0) return ""
    val context: Context = AppContextProvider.getInstance().getAppContext()
    return context.getString(this)
}
