/*
 * Only the fragment and surrounding whitespace are ignored, so a different query string gives a
 * different key.
 */
package norvitra.util

import java.security.MessageDigest

/** Turns a web resource URL into its cache key: the MD5 (hex) of the URL without its fragment. */
object UrlNormalizer {
    @JvmStatic
    fun normalize(url: String): String? {
        val base = url.substringBefore('#').trim()
        if (base.isEmpty()) return null
        return MessageDigest.getInstance("MD5").digest(base.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
