/*
 * Every call writes to the app logger first. The logcat copy, at info level under the same tag,
 * follows only when systemLog is true.
 */
package hp

import android.util.Log
import com.didi.sdk.business.api.Logger

/** Storage log lines: always to the app log, and to logcat too when systemLog is set. */
object StorageLog {
    @JvmStatic
    fun info(tag: String, msg: String, systemLog: Boolean) {
        Logger.getInstance().info(tag, msg)
        if (systemLog) Log.i(tag, msg)
    }
}
