/*
 * Returns the first locale of the app context's current configuration; throws until
 * ContextProviderService has a context.
 */
package com.didi.sdk.business.api

import java.util.Locale

/** The locale the app shows its texts in. */
object LocaleService {
    @JvmStatic
    fun getLocale(): Locale = ContextProviderService.getInstance().appContext.resources.configuration.locales[0]
}
