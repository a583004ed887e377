/*
 * Writes verbose logcat lines under the Tts tag.
 */
package tts

import android.util.Log

/** Log of the speech module. */
object TtsLogger {
    @JvmStatic
    fun logVerbose(msg: String) {
        Log.v("Tts", msg)
    }
}
