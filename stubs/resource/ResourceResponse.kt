// Stand-in for the hybrid engine's resource response; source tells which link produced it.
package resource

import java.io.InputStream

interface ResourceResponse {
    var source: Int
}

class ResourceResponseImpl : ResourceResponse {
    override var source: Int = 0
    var statusCode: Int = 0
        private set
    var reasonPhrase: String? = null
        private set
    var headers: Map<String, String>? = null
    var mimeType: String? = null
    var encoding: String? = null
    var data: ByteArray? = null
    var inputStream: InputStream? = null

    fun setStatus(statusCode: Int, reasonPhrase: String?) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }
}
