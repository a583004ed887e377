/*
 * Mutable engine-neutral response whose status, reason, headers, MIME type, encoding and body
 * stream clients can read and replace.
 */
package wa

import java.io.InputStream

/** A web resource response, whatever engine produced it. */
interface WebResponse : WebExtras {
    /**
     * Sets status and reason together; the reason passed in must be non-null, though the getter
     * may return null.
     */
    fun setStatus(statusCode: Int, reasonPhrase: String)
    fun getReasonPhrase(): String?
    fun getEncoding(): String?
    fun setHeaders(headers: Map<String, String>?)
    fun getMimeType(): String?
    fun setMimeType(mimeType: String?)
    fun setData(data: InputStream?)
    fun getHeaders(): Map<String, String>?
    fun getData(): InputStream?
    fun getStatusCode(): Int
    fun setEncoding(encoding: String?)
}
