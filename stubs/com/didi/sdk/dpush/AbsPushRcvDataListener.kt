// Stands for the push SDK's data listener: told each received push message of its types.
package com.didi.sdk.dpush

abstract class AbsPushRcvDataListener {
    /** The push message types this listener takes; null takes every type. */
    open fun getPushTypes(): IntArray? = null

    /** A received push message: its type and its bytes. */
    abstract fun onReceive(type: Int, data: ByteArray?)
}
