// Stand-in for the hybrid engine's HTTP loader: a GET with OkHttp; null when the fetch fails.
package http

import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.InputStream

class FetchRequest(val url: String, val headers: Map<String, String> = emptyMap())

class FetchResponse(
    val statusCode: Int,
    val reasonPhrase: String?,
    val headers: Map<String, String>?,
    val encoding: String?,
    val data: ByteArray?,
    val inputStream: InputStream? = null
)

interface HttpLoader {
    fun load(request: FetchRequest): FetchResponse?
}

class OkHttpLoader(private val client: OkHttpClient = OkHttpClient()) : HttpLoader {
    override fun load(request: FetchRequest): FetchResponse? = runCatching {
        client.newCall(Request.Builder().url(request.url).headers(request.headers.toHeaders()).build()).execute().use { r ->
            val body = r.body
            FetchResponse(r.code, r.message, r.headers.toMap(), body?.contentType()?.charset()?.name(), body?.bytes())
        }
    }.getOrNull()
}
