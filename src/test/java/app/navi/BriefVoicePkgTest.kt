/*
 * BriefVoicePkg fetches the brief voice package from NaviConfigUtils.briefVoiceUrl and unzips it
 * to pkgFilePath. It skips the download while the stored file's MD5 matches briefVoiceMd5. The
 * work runs off the calling thread, so the test waits on the mock server and polls for the file.
 * tearDown clears both config fields because they are static and later tests read them.
 */
package app.navi

import org.robolectric.RuntimeEnvironment
import com.didi.hawiinav.common.utils.NaviConfigUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class BriefVoicePkgTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        NaviConfigUtils.briefVoiceUrl = null
        NaviConfigUtils.briefVoiceMd5 = null
    }

    /**
     * Builds a zip in memory with one entry holding content, to serve as the response body.
     */
    private fun zipOf(name: String, content: String): Buffer {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use {
            it.putNextEntry(ZipEntry(name))
            it.write(content.toByteArray())
        }
        return Buffer().write(bytes.toByteArray())
    }

    @Test
    fun missingPackageIsDownloadedAndUnzippedThenKeptWhileItsMd5Matches() {
        server.enqueue(MockResponse().setBody(zipOf("brief_pkg.dat", "voice")))
        server.start()
        NaviConfigUtils.briefVoiceUrl = server.url("/P1QOCO?suffix=.zip").toString()
        val pkg = BriefVoicePkg(RuntimeEnvironment.getApplication())
        pkg.checkAndDownload()

        // The path and query are sent as given, so the suffix parameter reaches the server.
        assertEquals("/P1QOCO?suffix=.zip", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val file = File(BriefVoicePkg.pkgFilePath)
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to five seconds, because the unzip finishes after the request
        // has been served.
        while (!file.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("voice", file.readText())

        // Computes the lowercase hex MD5 of "voice". BigInteger drops leading zeros, so padStart
        // restores the full 32 characters.
        NaviConfigUtils.briefVoiceMd5 = java.math.BigInteger(1,
            java.security.MessageDigest.getInstance("MD5").digest("voice".toByteArray())).toString(16).padStart(32, '0')
        BriefVoicePkg(RuntimeEnvironment.getApplication()).checkAndDownload()
        Thread.sleep(200)
        // A matching MD5 means no new request. The 200 ms sleep gives any stray download time to
        // show up in the count.
        assertEquals(1, server.requestCount)

        // A mismatching MD5 forces a fresh download even though the file exists. The 404 only
        // needs to answer that request.
        NaviConfigUtils.briefVoiceMd5 = "0".repeat(32)
        server.enqueue(MockResponse().setResponseCode(404))
        BriefVoicePkg(RuntimeEnvironment.getApplication()).checkAndDownload()
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS) != null)
    }
}
