/*
 * Holds mutable ping settings; host and port come from system properties once, when the object
 * loads, and a non-numeric teemo.ping.port makes toInt throw at that point.
 */
package com.didiglobal.teemo

import okhttp3.Dns

/** Settings of the weak-network detector: the host and port a ping round reaches, and the resolver. */
internal object NetConfig {
    var pingHost: String = System.getProperty("teemo.ping.host", "localhost")
    var pingPort: Int = System.getProperty("teemo.ping.port", "443").toInt()
    var pingTimeoutMs: Int = 3000
    var resolver: Dns = Dns.SYSTEM

    fun dns(): Dns = resolver
}
