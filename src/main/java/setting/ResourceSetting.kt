/*
 * Per-page resource hooks, most of them nullable. shouldInterceptView returns a nullable Boolean,
 * so callers must also handle a null answer.
 */
package setting

import intercept.Interceptor
import ra.HybridView

/** A page's resource settings: its cacheable MIME types, interceptor and interception switches. */
interface ResourceSetting {
    fun getTypes(): Collection<String>?
    fun getAllowTypes(): Collection<String>?
    fun addInterceptor(): Interceptor?
    fun isRemindEnabled(): Boolean
    fun shouldInterceptView(view: HybridView?, url: String?): Boolean?
}
