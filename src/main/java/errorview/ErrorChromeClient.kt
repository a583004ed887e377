/*
 * Drives a WebIndicator progress bar, passes load state to an optional WebDelegate, and sends HTTP
 * errors and console messages to ErrorReporter. Progress below 100 shows the indicator. Reaching
 * 100 hides it and schedules a delayed WhiteCheckUtil check. A finished page gets a script that
 * notifies the whiteCheck object. Most overrides end by calling the superclass, but
 * onReceivedError does so only for main-frame requests.
 */
package errorview

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import client.ChromeHandler
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import report.ErrorReporter
import log.Logger
import indicator.WebIndicator
import ra.HybridView
import webresource.HttpErrorResponse
import webresource.WebError
import wa.WebResourceRequest
import scheduler.Scheduler
import delegate.WebDelegate

/**
 * The webView field is used only for console reporting; the other callbacks act on the view they
 * are passed.
 */
open class ErrorChromeClient(
    private val webView: HybridView?,
    private val webIndicator: WebIndicator,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : ChromeHandler() {
        private val TAG = "ErrorViewItem"
        /**
         * The flag belongs to each instance, so one client runs the delayed check at most once,
         * however many pages it loads.
         */
        private val isChecked = AtomicBoolean(false)
        override fun onPageFinished(view: HybridView?, url: String?) {
            Logger.debug("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
            // Notifies the page's whiteCheck bridge once the DOM content is loaded
            view?.bridgeInvoker?.evaluate("javascript:function onExportPageLoaded() { whiteCheck.onDomContentLoaded(); }if (document.readyState === 'complete') { onExportPageLoaded(); } else { document.addEventListener('DOMContentLoaded', function () { onExportPageLoaded(); }, false); }")
            super.onPageFinished(view, url)
        }

        override fun onReceivedHttpError(
            view: HybridView?,
            request: WebResourceRequest,
            errorResponse: HttpErrorResponse
        ) {
            // Reporter exceptions are caught and printed, so the superclass still receives the
            // error.
            try {
                if (view != null) {
                    ErrorReporter.sendHttpError(view, request, errorResponse)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedError(
            view: HybridView?,
            request: WebResourceRequest,
            error: WebError
        ) {
            Logger.log(this::class.java.name + "  onReceivedError " + request.url)
            // The indicator is hidden for any failed request, including subresources.
            webIndicator.visibility = View.GONE
            if (request.isForMainFrame) {
                super.onReceivedError(view, request, error)
            }
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onProgressChanged(view: HybridView?, newProgress: Int) {
            // A missing or non-WebDelegate "webDelegate" entry yields null, which skips the
            // loading callbacks.
            val delegate = view?.getExtraData("webDelegate") as? WebDelegate
            // For example, 42 shows the indicator at 42 and calls onLoading; 100 hides and resets
            // it and calls onLoaded.
            if (newProgress < 100) {
                webIndicator.visibility = View.VISIBLE
                webIndicator.setProgress(newProgress)
                delegate?.onLoading()
                Logger.debug(TAG, "onProgressChanged $newProgress")
            } else {
                webIndicator.visibility = View.GONE
                webIndicator.reset()
                delegate?.onLoaded(view)
                // Runs the WhiteCheckUtil check only once, a second after loading first completes
                if (isChecked.compareAndSet(false, true)) {
                    view?.also { webView ->
                        val originalUrl = webView.originalUrl
                        // originalUrl is read when progress reaches 100, not when the task runs;
                        // the checker is looked up only after the delay, and a missing one skips
                        // the check.
                        Scheduler.schedule({
                            val whiteChecker =
                                webView.getExtraData("whiteChecker") as? WhiteCheckUtil
                            Logger.debug("WhiteCheckUtil", whiteChecker.toString())
                            whiteChecker?.check(
                                webView,
                                WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED,
                                originalUrl,
                                fusionRuntimeInfo
                            )
                        }, 1000, TimeUnit.MILLISECONDS)
                    }
                }
            }
            super.onProgressChanged(view, newProgress)
        }


        override fun onConsoleMessage(message: IConsoleMessage?): Boolean {
            // Reporting uses the constructor's webView rather than a view from the message; a null
            // webView or message skips it, and exceptions are swallowed before the superclass
            // call.
            try {
                if (message != null) {
                    webView?.also {
                        ErrorReporter.sendConsoleMessage(it,message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return super.onConsoleMessage(message)
        }
    }
