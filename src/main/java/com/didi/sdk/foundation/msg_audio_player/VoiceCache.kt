/*
 * Keeps, per voice URL, a download state and the clip itself: a file in the app cache named by the
 * URL's MD5, and optionally the bytes in memory. setStatus records any state, updateStatus moves
 * only a downloading URL to done, cancel marks it cancelled, and saveVoice stores the clip. One
 * shared instance serves all callers.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ContextProviderService
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/** Voice clips by URL: the download state of each and the cached files (plus an optional memory copy). */
class VoiceCache private constructor() {
    /**
     * Maps a URL to one of the STATUS_ values; a URL with no entry matches none of them, so it
     * counts as neither downloading nor cancelled.
     */
    private val status = ConcurrentHashMap<String, Int>()
    private val memory = ConcurrentHashMap<String, ByteArray>()

    private fun dir() = File(ContextProviderService.getInstance().appContext.cacheDir, "msg_voice").apply { mkdirs() }

    private fun fileOf(url: String): File {
        // Each digest byte becomes two lowercase hex digits (a negative byte such as -1 gives
        // "ff"), so every name is 32 characters.
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(dir(), md5)
    }

    fun isDownloading(url: String?): Boolean = url != null && status[url] == STATUS_DOWNLOADING

    fun isCached(url: String?): Boolean = url != null && (memory.containsKey(url) || fileOf(url).isFile)

    fun getCachePath(url: String?): String? = url?.let { fileOf(it).path }

    fun setStatus(url: String?, value: Int) {
        if (url != null) status[url] = value
    }

    /** A finished or failed download is done (free to download again), unless it was cancelled. */
    fun updateStatus(url: String?) {
        if (url != null && status[url] == STATUS_DOWNLOADING) status[url] = STATUS_DONE
    }

    fun cancel(url: String?) {
        if (url != null) status[url] = STATUS_CANCELLED
    }

    fun isCancelled(url: String?): Boolean = url != null && status[url] == STATUS_CANCELLED

    /** Writes the clip to its cache file, and keeps it in memory too when [inMemory]. */
    fun saveVoice(url: String?, data: ByteArray?, inMemory: Boolean) {
        if (url == null || data == null) return
        fileOf(url).writeBytes(data)
        if (inMemory) memory[url] = data
    }

    companion object {
        const val STATUS_DOWNLOADING = 1
        const val STATUS_DONE = 2
        const val STATUS_CANCELLED = 3

        private val instance = VoiceCache()

        @JvmStatic
        fun getInstance(): VoiceCache = instance
    }
}
