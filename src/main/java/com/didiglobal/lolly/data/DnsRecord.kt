package com.didiglobal.lolly.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One host's HTTP-DNS answer: a row of `dns_record`, keyed by host. */
@Entity(tableName = "dns_record")
data class DnsRecord(@PrimaryKey val host: String = "", val ips: List<IpRecord> = emptyList())
