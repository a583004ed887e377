package wa

import java.io.InputStream

/**
 * Every call goes straight to the delegate. This class keeps no state, so setters change the
 * delegate and getters read it back.
 */
class ForwardingWebResponse(private val delegate: WebResponse) : WebResponse {
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        delegate.setStatus(statusCode, reasonPhrase)
    }

    /**
     * @return reason phrase corresponding to the status code.
     */
    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }

    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    /**
     * Set the HTTP response headers.
     */
    override fun setHeaders(headers: Map<String, String>?) {
        delegate.setHeaders(headers)
    }

    /**
     * Extras come from the delegate, not from this wrapper.
     */
    override fun getExtra(): Any? = delegate.getExtra()

    /**
     * @return encoding of the data
     */
    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }

    /**
     * Set the HTTP response MIME type
     */
    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    /**
     * The stream is handed on as is. It is neither read nor closed here, and null passes through.
     */
    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }

    /**
     * @return response body data
     */
    override fun getData(): InputStream? {
        return delegate.getData()
    }

    /**
     * @return status code of response
     */
    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    /**
     * Set the HTTP response content encoding
     */
    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }

}
