/*
 * Reports whether a link is IPv6-only: true when it has an IPv6 address and no other address with
 * a readable string form. Null properties give false.
 */
package app.ipstack

import android.net.LinkProperties
import com.peltelin.driver.util.SystemServiceUtils
import java.net.Inet6Address

object Ipv6OnlyFilter : LinkPropertiesFilter {

    override fun matches(properties: LinkProperties?): Boolean {
        if (properties == null) {
            return false
        }
        val hasIpv6 = properties.linkAddresses.map {
            it.address
        }.fold(false) { acc, address ->
            val ipStr = SystemServiceUtils.toAddressString(address)
            if (ipStr.isNullOrEmpty()) {
                return@fold acc
            } else if (address is Inet6Address) {
                return@fold true
            } else {
                // This non-local return leaves matches itself, so any readable IPv4 address gives
                // false whatever its position.
                return false
            }
        }
        return hasIpv6
    }

}
