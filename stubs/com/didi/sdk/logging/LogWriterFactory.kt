// Stands for the logging SDK's named-logger factory: a LogWriter that writes to logcat.
package com.didi.sdk.logging

import android.util.Log
import log.LogWriter

object LogWriterFactory {
    @JvmStatic
    fun getLogWriter(name: String, tag: String): LogWriter = object : LogWriter {
        override fun info(msg: String) { Log.i(tag, msg) }
        override fun warn(msg: String) { Log.w(tag, msg) }
        override fun debug(msg: String) { Log.d(tag, msg) }
        override fun error(msg: String) { Log.e(tag, msg) }
    }
}
