/*
 * Hands out hybrid web views, preferring an instance taken from WebViewPool and building a new
 * FusionBaseWebView only when the pool returns null.
 */
package ma

import android.content.Context
import android.content.MutableContextWrapper
import bc.Logger
import com.didi.onehybrid.android.core.FusionBaseWebView
import oa.WebViewPool
import ra.HybridView
import ta.WebViewFactory

/**
 * 池化 web 实例
 */
open class FusionWebViewFactory : WebViewFactory {

    private val TAG = "FusionWebViewFactory"
    override fun create(context: Context): HybridView {
        val webView = WebViewPool.pool.acquire()
        val ctx = webView?.view?.context
        // Rebinding the wrapper's base context points a reused view at the caller's context
        // instead of the one it held before.
        if (ctx is MutableContextWrapper) {
            ctx.baseContext = context
        }
        Logger.debug(TAG, "web pool is hit ${webView != null}")
        // New views are built on a MutableContextWrapper, so a later reuse can rebind them the
        // same way.
        return webView ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
