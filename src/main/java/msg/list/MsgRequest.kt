/*
 * Each load builds host + msg/list with tab_type and page query parameters, enqueues it on one
 * OkHttpClient shared by all instances, and parses a 2xx body as PagerInfo. A bad host, a network
 * failure, a non-2xx status or an unreadable body all end in onError. Replies come on OkHttp's
 * worker threads, but a bad-host error is reported at once on the caller's thread.
 */
package msg.list

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Fetches one page of a message tab from the message server that [host] names, then calls back. */
class MsgRequest {
    /**
     * Read when the reply arrives, not when load is called, so a callback replaced or cleared in
     * the meantime decides who hears the result.
     */
    var callback: Callback? = null

    fun load(tabType: Int, pageNumber: Int) {
        val url = host?.toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegments("msg/list")
            ?.addQueryParameter("tab_type", tabType.toString())
            ?.addQueryParameter("page", pageNumber.toString())
            ?.build()
        if (url == null) {
            callback?.onError()
            return
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.onError()
            }

            override fun onResponse(call: Call, response: Response) {
                val info = response.use {
                    // use closes the response on every path. A null body makes Gson return null,
                    // and runCatching turns read or parse exceptions into null, so both reach
                    // onError.
                    if (it.isSuccessful) runCatching { Gson().fromJson(it.body?.string(), PagerInfo::class.java) }.getOrNull() else null
                }
                if (info == null) callback?.onError() else callback?.onResult(info)
            }
        })
    }

    interface Callback {
        fun onResult(info: PagerInfo?)
        fun onError()
    }

    companion object {
        /** The message server: the setting `msg.host`, this machine by default. */
        @JvmStatic
        var host: String? = System.getProperty("msg.host", "http://localhost:8080/")
        private val client = OkHttpClient()
    }
}
