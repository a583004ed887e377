/*
 * Opens a URL in whatever activity handles it, and logs instead of throwing when nothing does;
 * null or empty URLs are dropped.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a scheme or H5 URL with a VIEW intent. */
class UrlNavigator private constructor() {

    fun navigate(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets a non-activity Context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // The exception is caught so an unhandled scheme only produces a log line.
            Logger.getInstance().error("UrlNavigator", "no page for $url", e)
        }
    }

    companion object {
        private val instance = UrlNavigator()

        @JvmStatic fun getInstance(): UrlNavigator = instance
    }
}
