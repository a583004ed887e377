// Stands for the hybrid container's web view: a plain WebView; release() destroys it.
package com.didi.onehybrid.container

import android.content.Context
import android.webkit.WebView

open class FusionWebView(context: Context) : WebView(context) {
    var released = false
        private set

    fun release() {
        released = true
        destroy()
    }
}
