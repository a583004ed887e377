/*
 * Fetches a clip's bytes with one OkHttp GET and reports back on the main thread, using the URL
 * itself as the callback id. All instances share one client and one main-thread handler.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Downloads a voice clip by URL (HTTP GET); the callback, on the main thread, gets the URL as its id. */
class VoiceDownloader {
    fun download(callback: NetRequestCallback<ByteArray>, url: String) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            // A malformed URL never reaches the network, but its error (errno -1) is still posted,
            // so the callback always arrives on the main thread.
            return post { callback.onReceiveError(url, error(-1, e.message)) }
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                post { callback.onReceiveError(url, error(-1, e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val bytes = try {
                    // use closes the response. A successful response without a body also yields
                    // null, so it ends as an error carrying its HTTP code, e.g. 200.
                    response.use { if (it.isSuccessful) it.body?.bytes() else null }
                } catch (e: IOException) {
                    return post { callback.onReceiveError(url, error(-1, e.message)) }
                }
                if (bytes != null) post { callback.onReceiveResponse(url, bytes) }
                else post { callback.onReceiveError(url, error(response.code, response.message)) }
            }
        })
    }

    private fun error(code: Int, msg: String?) = BaseNetResponse().apply { errno = code; errmsg = msg }

    private fun post(task: () -> Unit) {
        mainHandler.post(task)
    }

    private companion object {
        val client = OkHttpClient()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
