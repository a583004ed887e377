/*
 * Runs a ping round: the ping host is resolved, then each address gets its own child coroutine
 * that times a TCP connect, and each result is stored in pingResults under the round's id.
 */
package com.didiglobal.teemo

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** A weak-network ping round: resolves the ping host, then times a TCP connect to each address. */
internal object Detector {
    val pingIdCounter = AtomicInteger(0)

    /** Connect time in ms of each address of each ping round (-1 when it failed). */
    val pingResults = ConcurrentHashMap<Int, MutableMap<InetAddress, Long>>()

    suspend fun ping(pingId: Int) = coroutineScope {
        // A null resolution ends the round with no pings; coroutineScope returns only after every
        // launched connect has finished.
        val addresses = PingAddress(NetConfig.pingHost)(this) ?: return@coroutineScope
        addresses.forEach { launch { PingInetAddress(pingId, it)(this) } }
    }

    fun pingInetAddress(pingId: Int, address: InetAddress) {
        val start = WeakNetLog.uptimeMillis()
        val rtt = try {
            // use always closes the socket; a connect that takes longer than pingTimeoutMs throws
            // and is recorded as -1.
            Socket().use { it.connect(InetSocketAddress(address, NetConfig.pingPort), NetConfig.pingTimeoutMs) }
            WeakNetLog.uptimeMillis() - start
        } catch (e: Exception) {
            WeakNetLog.logError("Detector, ping $address failed", e)
            -1L
        }
        // getOrPut on a ConcurrentHashMap goes through putIfAbsent, so the concurrent addresses of
        // one round share a single inner map.
        pingResults.getOrPut(pingId) { ConcurrentHashMap() }[address] = rtt
        WeakNetLog.log("Detector, ping $pingId $address rtt=$rtt")
    }
}
