/*
 * HttpConverter maps between didihttp requests and responses and the transport packs.
 * toRequestPack copies the URL, the method, each header as a "Name: value" line and the body
 * bytes. toResponse rebuilds a Response from a TransHttpRsp's code, header lines and body. It
 * fixes the protocol at HTTP/1.1 and gives null when the pack has no header list.
 */
package app.http.convert

import didihttp.Headers
import didihttp.Protocol
import didihttp.Request
import didihttp.RequestBody
import diditransreq.pb.TransHttpRsp
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HttpConverterTest {

    @Test
    fun requestBecomesAPack() {
        val headers = Headers.Builder().add("A: 1").build()
        val get = HttpConverter.toRequestPack(Request("https://x/y", "GET", headers, null))
        assertEquals("https://x/y", get.url)
        assertEquals("GET", get.method)
        // Each header is flattened to one "Name: value" string.
        assertEquals(listOf("A: 1"), get.header)
        // A GET with no body keeps body null rather than an empty ByteString.
        assertNull(get.body)

        val post = HttpConverter.toRequestPack(Request("https://x/y", "POST", headers, RequestBody.create("hi".toByteArray())))
        assertEquals("hi".encodeUtf8(), post.body)
    }

    @Test
    fun packBecomesAResponse() {
        val request = Request("https://x/y", "GET", Headers.Builder().build(), null)
        val response = HttpConverter.toResponse(request, TransHttpRsp(200, listOf("Content-Type: text/plain"), "hi".encodeUtf8()))!!
        assertEquals(200, response.code())
        // The pack carries only a code, headers and a body, so the protocol is always set to
        // HTTP/1.1.
        assertEquals(Protocol.HTTP_1_1, response.protocol())
        assertEquals("text/plain", response.headers().get("Content-Type"))
        assertEquals("hi", response.body().string())

        // A null header list makes toResponse return null instead of a response with no headers.
        assertNull(HttpConverter.toResponse(request, TransHttpRsp(200, null, "hi".encodeUtf8())))
    }
}
