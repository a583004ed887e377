/*
 * Maps a URL's file extension to a MIME type. It checks a fixed table of common web types first,
 * then the platform's name-based guess.
 */
package util

import java.net.URLConnection

/** MIME types of web resources, from the extension of their URL. */
object MimeUtils {
    private val types = mapOf(
        "js" to "application/javascript", "css" to "text/css", "html" to "text/html", "htm" to "text/html",
        "json" to "application/json", "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg",
        "gif" to "image/gif", "webp" to "image/webp", "svg" to "image/svg+xml", "ico" to "image/x-icon",
        "woff" to "font/woff", "woff2" to "font/woff2", "ttf" to "font/ttf"
    )

    /** Null when the URL has no extension or the extension is unknown. */
    @JvmStatic
    fun getMimeType(url: String): String? {
        // Drops the fragment, then the query, and keeps the last path segment:
        // "a/app.min.JS?v=2#x" gives "app.min.JS".
        val path = url.substringBefore('#').substringBefore('?').substringAfterLast('/')
        if (!path.contains('.')) return null
        // Only the last extension counts, and it is lowercased, so that example yields js.
        val ext = path.substringAfterLast('.').lowercase()
        return types[ext] ?: URLConnection.guessContentTypeFromName(path)
    }
}
