/*
 * Wraps one ping as a suspend function value so that it can be launched; invoke blocks its thread
 * for the whole connect.
 */
package com.didiglobal.teemo

import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope

/**
 * Binds one ping id and address; the coroutine scope argument goes unused.
 */
class PingInetAddress(private val pingId: Int, private val address: InetAddress) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        Detector.pingInetAddress(pingId, address)
    }
}
