/*
 * Writes web container debug lines to logcat under the caller's tag.
 */
package bc

import android.util.Log

/** Debug lines of the web container. */
object Logger {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
