/*
 * Checks that WebResourceResponseWrapper writes through to the platform WebResourceResponse when
 * reached via ForwardingWebResponse. It also checks that wrappers around null return -1 or null
 * instead of failing.
 */
package pa

import android.webkit.WebResourceResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wa.ForwardingWebResponse

@RunWith(RobolectricTestRunner::class)
class WebWrappersTest {

    @Test
    fun wrapsAPlatformResponseBehindWebResponse() {
        val platform = WebResourceResponse("text/html", "utf-8", "x".byteInputStream())
        val response = ForwardingWebResponse(WebResourceResponseWrapper(platform))
        // The status set through the forwarding layer lands on the platform object, and getExtra
        // hands back that same instance.
        response.setStatus(404, "Not Found")
        response.setHeaders(mapOf("a" to "b"))
        assertEquals(404, platform.statusCode)
        assertEquals("Not Found", response.getReasonPhrase())
        assertEquals(mapOf("a" to "b"), response.getHeaders())
        assertSame(platform, response.getExtra())

        // With null inside, setters have no effect, so the mime type is still null after
        // setMimeType.
        val empty = WebResourceResponseWrapper(null)
        empty.setMimeType("text/css")
        assertEquals(-1, empty.getStatusCode())
        assertNull(empty.getMimeType())
        assertEquals(-1, ClientCertRequestWrapper(null).getPort())
        assertNull(ClientCertRequestWrapper(null).getExtra())
    }
}
