// Stands for the push SDK's log switch: keeps the log level.
package com.didi.sdk.push

object PushLog {
    @Volatile
    private var current = 8

    @JvmStatic
    fun getLevel(): Int = current

    @JvmStatic
    fun setLevel(level: Int) {
        current = level
    }
}
