// Stands for the logging SDK's logger of the key-value storage module: writes to logcat.
package logging

import android.util.Log

class StorageLogger {
    companion object {
        /** Logs an error of the storage module; [systemLog] also prints it to the system log. */
        @JvmStatic
        fun logError(tag: String, msg: String, e: Throwable, systemLog: Boolean) {
            Log.e(tag, msg, e)
            if (systemLog) System.err.println("$tag: $msg: $e")
        }
    }
}
