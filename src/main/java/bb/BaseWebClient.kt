/*
 * Subclasses override shouldInterceptRequest to serve their own response for a request; the base
 * always returns null.
 */
package bb

import ra.HybridView
import wa.IWebResourceResponse
import wa.WebResourceRequest

/** Base of the web clients: by default a client supplies no response, so the view loads normally. */
open class BaseWebClient {
    open fun shouldInterceptRequest(view: HybridView?, request: WebResourceRequest?): IWebResourceResponse? = null
}
