// Stand-in for the hybrid web container's per-container config: which sub-resources its clients may
// intercept (http and https URLs) and the interceptors the container was given.
package lb

import cache.intercept.Interceptor
import ra.HybridView

open class HybridConfig(val interceptors: List<Interceptor>? = null) {
    open fun shouldIntercept(view: HybridView?, url: String?): Boolean =
        url != null && (url.startsWith("http://") || url.startsWith("https://"))
}
