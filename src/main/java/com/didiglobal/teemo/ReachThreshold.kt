package com.didiglobal.teemo

import kotlinx.coroutines.CoroutineScope

/**
 * Starts a new ping round with the next ping id.
 */
class ReachThreshold : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // Each round takes a fresh id from the shared counter; errors are logged, never
            // rethrown.
            val pingId = Detector.pingIdCounter.incrementAndGet()
            Detector.ping(pingId)
        } catch (e: Throwable) {
            WeakNetLog.logError("Detector, ping error", e)
        }
    }
}
