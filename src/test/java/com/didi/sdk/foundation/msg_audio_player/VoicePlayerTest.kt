/*
 * Checks that VoicePlayer downloads a clip from a MockWebServer once and then plays it from
 * VoiceCache, and that empty URLs and failed downloads end in onPlayError. The downloaded and
 * cached paths are told apart by which VoiceListener method receives the clip. Downloads finish
 * off the main thread, so awaitMain runs the main looper until enough results are recorded.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoicePlayerTest {
    private val server = MockWebServer()
    private val played = mutableListOf<String>()

    /**
     * Records each clip as "downloaded" (raw bytes) or "cached" (file path, read back here) so the
     * test can tell which path played it.
     */
    private val voiceListener = object : VoiceListener {
        override fun playCachedVoice(voiceUrl: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) {
            played += "cached $msgId ${File(path!!).readText()}"
        }

        override fun playDownloadedVoice(voiceUrl: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {
            played += "downloaded $msgId ${String(data!!)}"
        }
    }

    /**
     * Both onPlayVoice overloads return false, and the expected results show the clip then going
     * to voiceListener. onPlayError is recorded as "error".
     */
    private val playListener = object : PlayVoiceListener {
        override fun onPlayError() { played += "error" }
        override fun onPlayVoice(voiceUrl: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) = false
        override fun onPlayVoice(voiceUrl: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) = false
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Runs the main looper every 20 ms until count results are recorded or 5 s pass.
     */
    private fun awaitMain(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (played.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun downloadsOnceThenPlaysFromTheCache() {
        server.enqueue(MockResponse().setBody(Buffer().writeUtf8("clip")))
        val url = server.url("/v/a.mp3").toString()
        val player = VoicePlayer(voiceListener).apply { updatePlayVoiceListener(playListener) }

        player.playVoice("m1", url)
        // The first play downloads the clip, so the test waits for its result to be posted before
        // replaying the URL.
        awaitMain(1)
        // The same URL is now cached. It plays from the file with no second request, which is why
        // requestCount is 1.
        player.playVoice("m2", url)
        // An empty URL is reported as an error at once, with no request.
        player.playVoice("m3", "")

        assertEquals(listOf("downloaded m1 clip", "cached m2 clip", "error"), played)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun failedDownloadIsAnError() {
        // The first response is a 404. The second sends its body but cuts the connection partway,
        // so both downloads fail.
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setBody("clip").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        val player = VoicePlayer(voiceListener).apply { updatePlayVoiceListener(playListener) }
        player.playVoice("m", server.url("/v/missing.mp3").toString())
        awaitMain(1)
        player.playVoice("m", server.url("/v/missing.mp3").toString())
        // The second error proves a failed download is not cached: the player fetched again, so
        // requestCount is 2.
        awaitMain(2)
        assertEquals(listOf("error", "error"), played)
        assertEquals(2, server.requestCount)
        assertTrue(!VoiceCache.getInstance().isCached(server.url("/v/missing.mp3").toString()))
    }
}
