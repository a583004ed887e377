/*
 * Loads each picture on its own daemon thread with a shared OkHttpClient, then hands the decoded
 * bitmap back to the UI thread with post.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/** An image view that shows a picture fetched from a URL. */
open class NetImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var url: String? = null
        private set

    /** Fetches the picture off the main thread and shows it; an empty url clears the view. */
    fun loadImage(url: String?) {
        this.url = url
        if (url.isNullOrEmpty()) {
            setImageDrawable(null)
            return
        }
        thread(isDaemon = true) {
            val bitmap = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                    resp.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            } catch (e: Exception) {
                null
            }
            // The url check drops stale results: after loadImage(A) then loadImage(B), a late A
            // bitmap is ignored. A failed fetch or an undecodable body leaves the current image as
            // it is.
            if (bitmap != null) post { if (this.url == url) setImageBitmap(bitmap) }
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
