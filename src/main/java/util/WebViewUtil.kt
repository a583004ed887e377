/*
 * Tears down a WebView or FusionWebView. Both destroy methods first call pauseMedia, which injects
 * script to pause audio and video elements, clears focus, detaches the view from a ViewGroup
 * parent and removes its children. They then call destroy or release.
 */
package util

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtil {
    companion object {
        /**
         * 中止并销毁 WebView，清理可能存在的后台播放资源
         * @param view 目标 WebView
         * @return 是否成功销毁 WebView
         */
        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            if (view != null) {
                // 停止所有音频或视频播放
                pauseMedia(view)

                view.destroy()
                return true
            }
            // A null view is left untouched and reported as false.
            return false
        }

        /**
         * 中止并销毁 FusionWebView，清理可能存在的后台播放资源
         * @param view 目标 FusionWebView
         * @return 是否成功销毁 WebView
         */
        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            if (view != null) {
                // 停止所有音频或视频播放
                pauseMedia(view)

                // FusionWebView is a WebView subclass, so pauseMedia applies, but teardown uses
                // release.
                view.release()
                return true
            }
            return false
        }

        /**
         * 停止所有音频或视频播放，并将 WebView 从父布局中移除
         */
        private fun pauseMedia(webView: WebView) {
            // Each element's pause sits in its own try, so one failure is logged and the remaining
            // elements still pause.
            val jsCode = "javascript:" +
                    "(function(){" +
                    "Array.prototype.slice.call(document.getElementsByTagName('audio'))" +
                    ".concat(Array.prototype.slice.call(document.getElementsByTagName('video')))" +
                    ".forEach(function(av){" +
                    "try{" +
                    "av.pause();" +
                    "}catch(e){console.log(e.stack);}" +
                    "});" +
                    "})();"
            webView.loadUrl(jsCode)

            webView.clearFocus() // 清除 WebView 的焦点
            val parent = webView.getParent()
            // Detaching happens only under a ViewGroup parent; otherwise the parent is left
            // unchanged.
            if (parent is ViewGroup) {
                parent.removeView(webView)
            }
            webView.removeAllViews()
        }
    }
}
