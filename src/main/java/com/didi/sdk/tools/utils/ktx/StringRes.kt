package com.didi.sdk.tools.utils.ktx

import androidx.annotation.StringRes
import com.didi.sdk.business.api.ContextProviderService

/** A string resource of the app. */
fun getString(@StringRes id: Int): String = ContextProviderService.getInstance().appContext.getString(id)
