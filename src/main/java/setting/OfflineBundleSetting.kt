/*
 * Supplies an optional interceptor and a per-URL check for offline bundle content.
 */
package setting

import intercept.Interceptor

/** A business's offline bundle: its interceptor and which URLs it serves. */
interface OfflineBundleSetting {
    val offlineInterceptor: Interceptor?
    fun isOfflineUrl(url: String): Boolean
}
