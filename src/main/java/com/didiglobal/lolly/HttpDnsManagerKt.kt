/*
 * Runs DNS work one task at a time on a lazily created single-thread executor. runSafely catches
 * any Throwable, sets HttpDnsManager.threadErrorOccurred, then logs and reports the error through
 * Omega.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import java.util.HashMap
import java.util.concurrent.Executors
import lollylog.Log

private const val tag = "manager"
private val dnsExecutor by lazy { Executors.newSingleThreadExecutor() }

internal fun runSafely(run: () -> Unit) {
    dnsExecutor.submit {
        try {
            run.invoke()
        } catch (e: Throwable) {
            HttpDnsManager.threadErrorOccurred = true
            // Wrapped so that a failure while logging or reporting cannot escape the worker task.
            runCatching {
                Log.error(tag, "thread error", e)
                HashMap<String, Any?>().let {
                    it["thread_error"] = e.message
                    // Milliseconds elapsed since HttpDnsManager.initTime.
                    it["after_init"] = System.currentTimeMillis() - HttpDnsManager.initTime
                    Omega.trackEvent("tech_lolly_dns_thread_error", it)
                }
            }
        }
    }
}
