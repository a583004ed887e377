/*
 * Open base class whose methods are no-op hooks for a HybridView's page finish, HTTP and load
 * errors, progress and console messages, so subclasses override only the events they need.
 */
package client

import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.HybridView
import wa.WebResourceRequest
import webresource.HttpErrorResponse
import webresource.WebError

/** Base adapter for a HybridView's page and chrome callbacks; the defaults do nothing. */
open class ChromeHandler {
    open fun onPageFinished(view: HybridView?, url: String?) {}

    open fun onReceivedHttpError(view: HybridView?, request: WebResourceRequest, errorResponse: HttpErrorResponse) {}

    open fun onReceivedError(view: HybridView?, request: WebResourceRequest, error: WebError) {}

    open fun onProgressChanged(view: HybridView?, newProgress: Int) {}

    /**
     * Returning false reports the console message as not handled here.
     */
    open fun onConsoleMessage(message: IConsoleMessage?): Boolean = false
}
