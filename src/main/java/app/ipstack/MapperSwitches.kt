/*
 * Reads the mapper's switches: one named toggle gates everything, and each sub-switch is an
 * experiment parameter of that toggle. Until the name is set, every switch reads off.
 */
package app.ipstack

import com.didichuxing.apollo.sdk.Apollo

/** The NAT64 mapper's switches: the toggle named apolloName and its experiment parameters (1 = on). */
object MapperSwitches {
    @Volatile
    private var apolloName: String? = null

    fun setApolloName(name: String) {
        apolloName = name
    }

    fun isEnabled(): Boolean {
        val name = apolloName ?: return false
        return Apollo.getToggle(name).allow()
    }

    fun isIpv6OnlyEnabled(): Boolean = param("ipv6_only")

    fun isLinkFilterEnabled(): Boolean = param("link_filter")

    fun isStrictNat64(): Boolean = param("strict_nat64")

    private fun param(key: String): Boolean {
        // A sub-switch is off whenever the main toggle is off or has no experiment; a missing
        // parameter reads as 0, so off.
        if (!isEnabled()) return false
        val experiment = Apollo.getToggle(apolloName).experiment ?: return false
        return experiment.getParam(key, 0) == 1
    }
}
