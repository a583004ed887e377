/*
 * Exposes static, Java-callable helpers that hand off to the app holder's context, the Passport
 * listener registry and the Logger, fetching each singleton through getInstance on every call
 * instead of keeping a reference.
 */
package kp

import android.content.Context
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.PassportListeners
import com.didi.sdk.business.api.AppHolder

class LogBridge {

    companion object Helper {
        @JvmStatic
        fun getAppContext(): Context = AppHolder.getInstance().appContext

        @JvmStatic
        fun addListener(listener: PassportListeners.Listener) {
            Passport.getInstance().addListener(listener)
        }

        // Only the message is logged; the throwable is not passed on.
        @JvmStatic
        @JvmOverloads
        fun logVerboseWithThrowable(msg: String?, throwable: Throwable? = null) {
            Logger.getInstance().verbose(msg)
        }

        /**
         * JvmOverloads gives Java callers a one-argument form that passes a null throwable on to
         * the logger.
         */
        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            Logger.getInstance().error(msg, throwable)
        }
    }

}
