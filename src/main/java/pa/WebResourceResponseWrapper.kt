/*
 * Adapts a possibly null WebResourceResponse to the WebResponse interface by passing each getter
 * and setter straight to the platform object. When it is null, getters return null and setters are
 * silently dropped. Setters change the wrapped object in place, so their effects show through
 * getExtra, which returns that same object.
 */
package pa

import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import java.io.InputStream
import wa.WebResponse

class WebResourceResponseWrapper(@JvmField val webResponse: WebResourceResponse?) : WebResponse {
    @RequiresApi(21)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        // The platform has only this combined setter, and it throws IllegalArgumentException for
        // codes outside 100–599 or in the 300s, or an empty reason phrase.
        webResponse?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    @RequiresApi(21)
    override fun getReasonPhrase(): String? {
        return webResponse?.reasonPhrase
    }

    override fun getEncoding(): String? {
        return webResponse?.encoding
    }

    @RequiresApi(21)
    override fun setHeaders(headers: Map<String, String>?) {
        webResponse?.responseHeaders = headers
    }

    override fun getExtra(): Any? {
        return webResponse
    }

    override fun getMimeType(): String? {
        return webResponse?.mimeType
    }

    override fun setMimeType(mimeType: String?) {
        webResponse?.mimeType = mimeType
    }

    override fun setData(data: InputStream?) {
        webResponse?.data = data
    }

    @RequiresApi(21)
    override fun getHeaders(): Map<String, String>? {
        return webResponse?.responseHeaders
    }

    override fun getData(): InputStream? {
        return webResponse?.data
    }

    @RequiresApi(21)
    override fun getStatusCode(): Int {
        // Gives -1 when no response is wrapped, since the return type isn't nullable.
        return webResponse?.statusCode ?: -1
    }

    override fun setEncoding(encoding: String?) {
        webResponse?.encoding = encoding
    }
}
