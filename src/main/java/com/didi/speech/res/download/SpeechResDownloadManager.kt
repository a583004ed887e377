/*
 * A singleton that fetches resources over HTTP on a single worker thread, writes each to its
 * SpeechResSP default path and records that path there. init must come first so SpeechResSP has a
 * context. start makes the worker early, and download makes it itself if start was not called. A
 * set of pending types, guarded by this object's lock, stops duplicate queueing.
 */
package com.didi.speech.res.download

import android.content.Context
import com.didi.speech.res.store.SpeechResSP
import okhttp3.OkHttpClient
import okhttp3.Request
import speechlog.SpeechLogger
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fetches speech resource files on demand, one at a time on its own worker, from
 * `<host>/speech/res/<type>`; the host is the setting "speech.res.host" (a system property).
 */
class SpeechResDownloadManager private constructor() {
    companion object {
        private val instance = SpeechResDownloadManager()

        @JvmStatic
        fun getInstance(): SpeechResDownloadManager = instance
    }

    private val client by lazy { OkHttpClient() }
    private var executor: ExecutorService? = null
    private val pending = mutableSetOf<String>()

    fun init(context: Context) {
        SpeechResSP.getInstance().init(context)
    }

    fun start() {
        synchronized(this) {
            if (executor == null) executor = Executors.newSingleThreadExecutor()
        }
    }

    /** Queues a download of the type; a type already queued is not queued again. */
    fun download(type: String) {
        val worker = synchronized(this) {
            // This return leaves download itself, so a second download("x") while "x" is still
            // pending does nothing.
            if (!pending.add(type)) return
            executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        }
        worker.execute {
            try {
                fetch(type)
            } catch (e: Exception) {
                SpeechLogger.log("$type: download failed $e")
            } finally {
                // Removing in finally lets a failed or finished type be requested again.
                synchronized(this) { pending.remove(type) }
            }
        }
    }

    private fun fetch(type: String) {
        val host = System.getProperty("speech.res.host", "http://localhost:8080")
        client.newCall(Request.Builder().url("$host/speech/res/$type").build()).execute().use { response ->
            if (!response.isSuccessful) {
                SpeechLogger.log("$type: download failed ${response.code}")
                return
            }
            val target = File(SpeechResSP.getInstance().defaultPath(type))
            target.parentFile?.mkdirs()
            // Writing to a .tmp sibling and then renaming keeps a failed copy from leaving a
            // partial file at the target path.
            val tmp = File(target.path + ".tmp")
            tmp.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            tmp.renameTo(target)
            SpeechResSP.getInstance().putPath(type, target.path)
            SpeechLogger.log("$type: downloaded to ${target.path}")
        }
    }

}
