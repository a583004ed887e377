package com.didi.sdk.business.api

import android.util.Log

/** Short log facade: get().i(tag, msg) writes to logcat. */
class Logger private constructor() {

    fun i(tag: String?, msg: String?) { Log.i(tag ?: "Logger", msg.toString()) }

    companion object {
        private val instance = Logger()

        @JvmStatic fun get(): Logger = instance
    }
}
