package com.didiglobal.lolly.data

/** One IP address that HTTP-DNS resolved for a host. */
data class IpRecord(val ip: String? = null, val ttl: Long = 0)
