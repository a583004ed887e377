/*
 * Answers whether a network has a routable IPv6 address.
 */
package app.ipstack

import android.net.LinkProperties
import java.net.Inet6Address

/** Collects the link's routable addresses; they qualify for mapping when one of them is IPv6. */
object LinkAddressCollector {

    fun collect(properties: LinkProperties?): Boolean {
        val addresses = properties?.linkAddresses?.map { it.address }
            ?.filter { !it.isLoopbackAddress && !it.isLinkLocalAddress } ?: return false
        return addresses.any { it is Inet6Address }
    }
}
