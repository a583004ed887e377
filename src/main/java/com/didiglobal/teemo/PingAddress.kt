/*
 * Resolves the host to addresses via the configured DNS, as a suspend function taking a coroutine
 * scope.
 */
package com.didiglobal.teemo

import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope

/**
 * dns解析
 */
class PingAddress(private val host: String) : suspend (CoroutineScope) -> List<InetAddress>? {
    override suspend fun invoke(p1: CoroutineScope): List<InetAddress>? {
        return try {
            WeakNetLog.log("Detector, ping, dns\u89e3\u6790 \u5f00\u59cb,")
            NetConfig.dns().lookup(host)
        } catch (e: Throwable) {
            WeakNetLog.logError("Detector, ping, dns\u89e3\u6790 \u5931\u8d25", e)
            // Any thrown error yields null, so callers must treat null as failed resolution.
            null
        }
    }
}
