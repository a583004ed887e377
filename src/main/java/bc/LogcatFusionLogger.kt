/*
 * Sends each Fusion log line to logcat at info level.
 */
package bc

import android.util.Log

/** The app's Fusion logger: writes each line to logcat under the tag "Fusion". */
object LogcatFusionLogger : FusionLogger {
    override fun log(msg: String) {
        Log.i("Fusion", msg)
    }
}
