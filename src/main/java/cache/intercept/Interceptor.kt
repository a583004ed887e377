package cache.intercept

import db.Request
import db.Response
import ra.HybridView
import wa.IWebResourceResponse
import wa.WebResourceRequest
import java.io.IOException

interface Interceptor {

    /**
     * 拦截器
     */
    @Deprecated(
        message = "replace with intercept(chain: Chain): IWebResourceResponse",
        replaceWith = ReplaceWith("intercept(chain: Chain)")
    )
    /**
     * The default returns null, so implementers need only override intercept(chain); a null result
     * lets the request fall through.
     */
    fun intercept(view: HybridView?, resourceRequest: WebResourceRequest?): IWebResourceResponse? {
        return null
    }

    @kotlin.jvm.Throws(IOException::class)
    fun intercept(chain: Chain): Response?

    interface Chain {
        // proceed may throw any Exception, wider than the IOException declared on intercept(chain).
        @Throws(Exception::class)
        fun proceed(request: Request): Response?
        fun request(): Request
    }
}
