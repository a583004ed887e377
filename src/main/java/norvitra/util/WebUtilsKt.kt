/*
 * Extension helpers for hybrid web views: building a cache key from a URL, adding a token to a
 * HybridView user agent, sending events to Omega with a log line, and detaching a view. The
 * functions share no state and can be called in any order.
 */
package norvitra.util

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import com.didi.onehybrid.FusionEngine
import com.didichuxing.omega.sdk.Omega
import com.didi.sdk.foundation.hybrid.view.HybridView
import logging.LogUtil
import util.MimeUtils
import java.net.URLDecoder

// For text/html urls the query part is cut off before the key is built
fun String.getMD5Key(): String {
    // Only the text/html branch changes url, so other inputs, and any input whose lookup or decode
    // throws, go to the normalizer unchanged and undecoded.
    var url = this
    try {
        val mimeType = MimeUtils.getMimeType(this) ?: ""
        if (mimeType == "text/html") {
            val decoderUrl = URLDecoder.decode(this, "UTF-8")
            // Example: "page.html?a=1" decodes to itself and is cut to "page.html".
            val index = decoderUrl.indexOf("?")
            if (index != -1) {
                url = decoderUrl.substring(0, index)
                LogUtil.log("remove query .... ,mime =$mimeType ,url =$url")
            }
        }
    } catch (error : Throwable) {
        error.printStackTrace()
    }

    // A null from the normalizer gives an empty key.
    return UrlNormalizer.normalize(url)?:""
}

fun HybridView.appendUA(ua: String){
    val settings = webSettings
    val oldUA = settings.userAgentString
    // The substring check keeps repeated calls from adding the same token twice.
    if (oldUA.contains(ua)) {
        LogUtil.log("append UserAgent is already exist")
        return
    } else {
        // Example: "Mozilla/5.0" plus "App/1" becomes "Mozilla/5.0 App/1".
        val newUA = "$oldUA $ua"
        LogUtil.log("append UserAgent before：$oldUA \n  after：$newUA")
        settings.userAgentString = newUA
    }
}

fun trackEvent(eventId: String, attrs: Map<String, Any?>){
    LogUtil.log("Omega trackEvent ：eventId $eventId  attrs size ：${attrs.size}")
    Omega.trackEvent(eventId, attrs)
}

fun View.removeFormParent() : Boolean{
    return try {
        // A view that is already detached counts as success.
        if (parent == null) return true

        if (parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }

        if (context == null) return false
        // The wrapper's base is switched to the application, so the detached view stops referring
        // to its former base context.
        if (context is MutableContextWrapper) {
            val appContext = FusionEngine.getApplication()
            (context as MutableContextWrapper).baseContext = appContext
        }

        true
    } catch (error: Throwable) {
        LogUtil.log("removeFormParent is fail ${error.message}")
        error.printStackTrace()
        // Any exception during removal or the context swap is logged and reported as false.
        false
    }
}
