/*
 * Lets several handlers share the callbacks of a HybridView by linking them into a singly linked
 * chain through the next field. Each callback enters at the first item and is handed on unchanged,
 * with the same arguments, until some subclass overrides it. A subclass may stop the call there or
 * forward it itself. When the chain runs out, Boolean callbacks yield false, response callbacks
 * yield null and the rest do nothing. The next link is the only state an item holds, so the order
 * of setNextItem calls fixes which handler sees a callback first.
 */
package bb

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.HybridView
import wa.FileChooserCallback
import wa.FileChooserParams
import wa.JsPromptResultWrapper
import wa.JsResultWrapper
import wa.RenderProcessGoneDetailWrapper
import wa.WebResourceErrorWrapper
import wa.WebResourceRequest
import wa.WebResponse

/**
 * One link in a chain of web view callbacks; every callback is passed on to [next] unless overridden.
 */
abstract class FunctionItem {

    /**
     * The chain must not loop back on itself, since each forward calls next directly and would
     * recurse without end.
     */
    var next: FunctionItem? = null
    private val TAG = "FunctionItem"

    /**
     * Replaces any earlier successor, so to insert an item mid-chain, link it to the old successor
     * before linking it in here.
     */
    fun setNextItem(next: FunctionItem) {
        this.next = next
    }

    open fun onPageFinished(view: HybridView?, url: String?) {
        next?.onPageFinished(view, url)
    }

    open fun onReceivedHttpError(
        view: HybridView?,
        request: WebResourceRequest,
        errorResponse: WebResponse
    ) {
        next?.onReceivedHttpError(view, request, errorResponse)
    }

    open fun onReceivedTitle(view: HybridView?, title: String?) {
        next?.onReceivedTitle(view, title)
    }

    open fun onPageStarted(view: HybridView?, url: String?, favicon: Bitmap?) {
        next?.onPageStarted(view, url, favicon)
    }

    open fun onReceivedError(
        view: HybridView?,
        request: WebResourceRequest,
        error: WebResourceErrorWrapper
    ) {
        next?.onReceivedError(view, request, error)
    }

    /**
     * The request and String overloads forward separately, so overriding one leaves the other
     * passing straight through.
     */
    open fun shouldOverrideUrlLoading(view: HybridView?, request: WebResourceRequest): Boolean {
        return next?.shouldOverrideUrlLoading(view, request) ?: false
    }

    open fun onProgressChanged(view: HybridView?, newProgress: Int) {
        next?.onProgressChanged(view, newProgress)
    }

    /**
     * Null means no later item supplied a response; the first non-null value travels back
     * unchanged.
     */
    open fun shouldInterceptRequest(view: HybridView?, url: String?): WebResponse? {
        return next?.shouldInterceptRequest(view, url)
    }

    open fun onJsAlert(
        view: HybridView?,
        url: String?,
        message: String?,
        result: JsResultWrapper
    ): Boolean {
        return next?.onJsAlert(view, url, message, result) ?: false
    }

    open fun onShowFileChooser(
        view: HybridView?,
        filePathCallback: FileChooserCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return next?.onShowFileChooser(view, filePathCallback, fileChooserParams) ?: false
    }

    /**
     * With no next item this yields false.
     */
    open fun shouldOverrideUrlLoading(view: HybridView?, url: String?): Boolean {
        return next?.shouldOverrideUrlLoading(view, url) ?: false
    }

    /**
     * False unless some later item claims the event.
     */
    open fun onRenderProcessGone(
        view: HybridView?,
        detail: RenderProcessGoneDetailWrapper
    ): Boolean {
        return next?.onRenderProcessGone(view, detail) ?: false
    }

    open fun onConsoleMessage(message: IConsoleMessage?): Boolean {
        return next?.onConsoleMessage(message) ?: false
    }

    /**
     * This overload and the one taking a request are forwarded independently of each other.
     */
    open fun onReceivedError(
        view: HybridView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        next?.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * Like the String overload, this returns null when nothing later in the chain answers.
     */
    open fun shouldInterceptRequest(
        view: HybridView?,
        request: WebResourceRequest?
    ): WebResponse? {
        return next?.shouldInterceptRequest(view, request)
    }

    open fun onJsConfirm(
        view: HybridView?,
        url: String?,
        message: String?,
        result: JsResultWrapper
    ): Boolean {
        return next?.onJsConfirm(view, url, message, result) ?: false
    }

    open fun onLoadResource(view: HybridView?, url: String?) {
        next?.onLoadResource(view, url)
    }

    open fun onJsPrompt(
        view: HybridView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResultWrapper
    ): Boolean {
        // At the end of the chain this returns false, so the web view shows its own prompt.
        // A subclass that stops forwarding must choose its own value.
        return next?.onJsPrompt(view, url, message, defaultValue, result) ?: false
    }

    /**
     * With no next item the call ends here and this class never invokes the callback.
     */
    open fun openFileChooser(
        callback: FileChooserCallback<Uri>,
        acceptType: String?,
        capture: String?
    ) {
        next?.openFileChooser(callback, acceptType, capture)
    }
}
