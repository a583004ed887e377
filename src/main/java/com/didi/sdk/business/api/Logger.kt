/*
 * Singleton facade whose methods map onto android.util.Log levels: i and info to info, log and d
 * to debug, verbose to verbose, warn and logWarning to warn, and e and error to error. A null
 * message is logged as the text "null" through toString, so no call fails on a null message.
 */
package com.didi.sdk.business.api

import android.util.Log

/** The app's log facade, reached as getInstance(), getLogger(), l() or get(); writes to logcat. */
class Logger private constructor() {

    fun i(tag: String?, msg: String?) { Log.i(tag ?: TAG, msg.toString()) }
    fun info(msg: String?) { Log.i(TAG, msg.toString()) }
    fun info(tag: String?, msg: String?) { Log.i(tag ?: TAG, msg.toString()) }
    /**
     * Passes the throwable, so Log appends its stack trace.
     */
    fun info(msg: String?, t: Throwable?) { Log.i(TAG, msg.toString(), t) }
    fun log(msg: String?) { Log.d(TAG, msg.toString()) }
    fun log(tag: String?, msg: String?) { Log.d(tag ?: TAG, msg.toString()) }
    fun d(tag: String?, msg: String?) { Log.d(tag ?: TAG, msg.toString()) }
    fun verbose(msg: String?) { Log.v(TAG, msg.toString()) }
    fun warn(msg: String?) { Log.w(TAG, msg.toString()) }
    fun logWarning(tag: String?, msg: String?) { Log.w(tag ?: TAG, msg.toString()) }
    fun e(tag: String?, msg: String?) { Log.e(tag ?: TAG, msg.toString()) }
    fun error(msg: String?) { Log.e(TAG, msg.toString()) }
    fun error(tag: String?, msg: String?) { Log.e(tag ?: TAG, msg.toString()) }
    fun error(msg: String?, t: Throwable?) { Log.e(TAG, msg.toString(), t) }
    fun error(tag: String?, msg: String?, t: Throwable?) { Log.e(tag ?: TAG, msg.toString(), t) }

    companion object {
        /**
         * Used whenever no tag is given or the given tag is null.
         */
        private const val TAG = "Logger"
        private val instance = Logger()

        /**
         * All four accessors return the same instance.
         */
        @JvmStatic fun getInstance(): Logger = instance
        @JvmStatic fun getLogger(): Logger = instance
        @JvmStatic fun l(): Logger = instance
        @JvmStatic fun get(): Logger = instance
    }
}
