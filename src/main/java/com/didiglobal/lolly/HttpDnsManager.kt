package com.didiglobal.lolly

/** State of the HTTP-DNS manager. */
object HttpDnsManager {
    /** When the manager was loaded (ms). */
    @Volatile
    var initTime: Long = System.currentTimeMillis()

    /** Set once a task on the DNS thread has thrown. */
    @Volatile
    var threadErrorOccurred: Boolean = false
}
