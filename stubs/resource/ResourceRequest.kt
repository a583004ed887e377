// Stand-in for the hybrid engine's resource request: the URL (its string is the cache key), the
// request headers and the timing record of the web request it came from.
package resource

import android.net.Uri

class ResourceRequest(val url: Uri?, val headers: Map<String, String>? = null, val webRequest: WebRequest? = null) {
    val key: String = url?.toString() ?: ""

    class WebRequest {
        val timing = Timing()
    }

    class Timing {
        var duration: Long = 0
        var isHit: Int = 0
    }
}
