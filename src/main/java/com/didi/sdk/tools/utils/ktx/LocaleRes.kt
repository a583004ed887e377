package com.didi.sdk.tools.utils.ktx

import androidx.annotation.StringRes
import com.didi.sdk.business.api.LocaleService

/** The language of the app's locale, e.g. "en". */
fun currentLanguage(): String = LocaleService.getLocale().language

/** A string resource of the app. */
fun resString(@StringRes id: Int): String = getString(id)
