/*
 * Extends WebView with a settable page model and a webSettings alias for settings; the nested
 * HybridModel here only holds a page name.
 */
package com.didi.sdk.foundation.hybrid.view

import android.content.Context
import android.webkit.WebView

/** The app's hybrid page view: a WebView that carries the model of the page it shows. */
open class HybridView(context: Context) : WebView(context) {
    var hybridModel: HybridModel? = null

    val webSettings: android.webkit.WebSettings get() = settings

    /** The page a hybrid view shows. */
    class HybridModel(var pageName: String? = null)
}
