/*
 * Verifies NaviNetUtil's blocking POST and GET against a mock server. The POST body goes out as
 * the given bytes, and both calls return the response body as raw bytes. Responses are queued
 * before the server starts and are served in order, so the POST gets the three-byte body and the
 * GET gets the text one.
 */
package navi

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class NaviNetUtilTest {
    @Test
    fun postsAndGetsRawBytes() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(1, 2, 3))))
        server.enqueue(MockResponse().setBody("r"))
        server.start()
        try {
            assertArrayEquals(byteArrayOf(1, 2, 3), NaviNetUtil.post(server.url("/route").toString(), byteArrayOf(9, 8)))
            val post = server.takeRequest()
            assertEquals("POST", post.method)
            assertArrayEquals(byteArrayOf(9, 8), post.body.readByteArray())
            assertArrayEquals("r".toByteArray(), NaviNetUtil.get(server.url("/g").toString()))
            assertEquals("GET", server.takeRequest().method)
        } finally {
            server.shutdown()
        }
    }
}
