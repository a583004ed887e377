// Stand-in for the hybrid container's base web view: a ra.HybridView around a plain WebView.
package com.didi.onehybrid.android.core

import android.content.Context
import android.webkit.WebView
import ra.HybridView

open class FusionBaseWebView(context: Context) : HybridView {
    private val extras = HashMap<String, Any?>()
    val webView = WebView(context)

    override val view: WebView get() = webView
    override val activity: Context? get() = webView.context
    override val bridgeInvoker: HybridView.BridgeInvoker = object : HybridView.BridgeInvoker {
        override fun evaluate(js: String) {
            webView.evaluateJavascript(js, null)
        }
    }
    override val originalUrl: String? get() = webView.originalUrl
    override fun getExtraData(key: String): Any? = extras[key]

    fun setExtraData(key: String, value: Any?) {
        extras[key] = value
    }
}
