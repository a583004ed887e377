/*
 * Three thin logcat wrappers: debug logs at debug level and write at info level under the caller's
 * tag, while log uses info level under the fixed Fusion tag.
 */
package log

import android.util.Log

/** Log lines of the web container. */
object Logger {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun log(msg: String) {
        Log.i("Fusion", msg)
    }

    @JvmStatic
    fun write(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
