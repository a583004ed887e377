/*
 * Routes download logging through one replaceable Logger held in this singleton. log and error
 * both forward to that logger, while report sends the message as a report event instead.
 */
package app.download

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object DownloadLog {
    const val tag = "PkgDowloadLog"

    /**
     * Stays null until a setter runs, and while it is null, log and error drop their messages.
     */
    var logger: Logger? = null
        private set

    fun setLogger(logger: Logger?) {
        // A null argument installs a DefaultLogger, so this setter always leaves a non-null
        // logger.
        this.logger = logger ?: DefaultLogger()
    }

    fun log(msg: String, e: Throwable? = null) {
        logger?.log(msg, e)
    }

    fun error(msg: String, e: Throwable? = null) = log(msg, e)

    fun report(msg: String) {
        ReportEvent.Builder(2)
            .put("log", msg)
            .send()
    }


    /**
     * 直接设置 logger（允许为 null）
     */
    fun setLoggerUnchecked(logger: Logger?) {
        DownloadLog.logger = logger
    }

    class DefaultLogger : Logger {

        override fun log(msg: String, e: Throwable?) {
            if (e != null) {
                DebugProperties.isApkInDebug()
            } else {
                DebugProperties.isApkInDebug()
            }
        }
    }
}
