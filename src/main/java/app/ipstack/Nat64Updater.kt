/*
 * Builds a fresh MappingResult from link properties and publishes it to Nat64Mapper. Optional
 * IPv6-only and link-address checks can stop early. After that, NAT64 prefix detection fills in
 * the flag, prefix and error. The finally block publishes the result on every path, early returns
 * and exceptions included.
 */
package app.ipstack

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

object Nat64Updater {

    fun update(properties: LinkProperties?){
        val result = MappingResult()
        try {
            if (MapperSwitches.isIpv6OnlyEnabled()) {
                result.setIpv6Only(Ipv6OnlyFilter.matches(properties))
                if (!result.isIpv6Only()) {
                    return
                }
            }
            if (MapperSwitches.isLinkFilterEnabled()) {
                result.setLinkAddressMapped(LinkAddressCollector.collect(properties))
                if (!result.isLinkAddressMapped()) {
                    return
                }
            }
            val nat64 = Nat64PrefixUtil()
            result.setNat64Flag(nat64.detect(properties))
            // Non-strict mode clears the flag but still keeps the detected prefix.
            if (!MapperSwitches.isStrictNat64()) {
                result.setNat64Flag(false)
            }
            result.setPrefix(nat64.prefix)
            result.setError(nat64.error)
        } catch (t: Throwable) {
            result.setError(t.message ?: "")
        } finally {
            Nat64Mapper.result = result.finish()
        }
    }

}
