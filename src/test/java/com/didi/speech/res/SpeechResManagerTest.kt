/*
 * Checks that SpeechResManager only downloads a TTS resource when asked, from the host given by
 * the speech.res.host system property. The download writes the file asynchronously, so the test
 * polls for it. The assistant resource of the same name resolves to the same file.
 */
package com.didi.speech.res

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SpeechResManagerTest {
    @Test
    fun missingResourceIsDownloadedOnDemand() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("voice"))
            server.start()
            // The trailing slash is trimmed so the joined request path is /speech/res/female.
            System.setProperty("speech.res.host", server.url("/").toString().trimEnd('/'))
            try {
                val manager = SpeechResManager.instance
                manager.init(RuntimeEnvironment.getApplication())
                // needDownload = false only resolves the path: no file is created and no request
                // is made.
                val offline = manager.getTtsRes("female", needDownload = false)
                assertFalse(File(offline.path).exists())
                assertEquals(0, server.requestCount)

                val res = manager.getTtsRes("female")
                // takeRequest waits up to 5 s for the download to be requested.
                assertEquals("/speech/res/female", server.takeRequest(5, TimeUnit.SECONDS)?.path)
                val file = File(res.path)
                val deadline = System.currentTimeMillis() + 5000
                // The file is written after the response arrives, off this thread, so the test
                // polls for up to 5 s.
                while (!file.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
                assertTrue(file.exists())
                assertEquals("voice", file.readText())
                assertEquals(res.path, manager.getAssistantRes("female").path)
            } finally {
                // Cleared in finally so the override never leaks into other tests.
                System.clearProperty("speech.res.host")
            }
        }
    }
}
