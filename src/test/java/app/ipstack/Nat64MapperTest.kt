/*
 * Nat64Mapper rewrites IPv4 addresses into IPv6 ones using the NAT64 prefix that Nat64Updater
 * learns from the link properties. An Apollo toggle gates it, and the toggle's name comes from
 * initialize or MapperSwitches.setApolloName. Tests feed LinkProperties in directly. tearDown
 * clears the toggles and resets the mapper because both are process-wide state shared between
 * tests.
 */
package app.ipstack

import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import org.robolectric.RuntimeEnvironment
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class Nat64MapperTest {

    /**
     * Builds link properties with the given addresses and the 64:ff9b::/96 prefix, so between
     * tests only the address families change.
     */
    private fun props(vararg addresses: String) = LinkProperties().apply {
        addresses.forEach { addLinkAddress(LinkAddress(it)) }
        setNat64Prefix(IpPrefix("64:ff9b::/96"))
    }

    @After
    fun tearDown() {
        Apollo.clearToggles()
        Nat64Mapper.reset()
    }

    @Test
    fun mapsIpv4AddressesWithTheDetectedPrefix() {
        Apollo.setToggle("ipstack_nat64", true, emptyMap())
        // started by DriverApplication.onCreate; the toggle decides whether it runs
        Nat64Mapper.initialize(RuntimeEnvironment.getApplication(), "ipstack_nat64")
        Nat64Updater.update(props("2001:db8::5/64"))

        val v4 = InetAddress.getByName("192.168.1.1")
        val mapped = Nat64Mapper.mapAddresses(listOf(v4))
        assertEquals(InetAddress.getByName("64:ff9b::c0a8:101"), mapped.single())
        val info = Nat64Mapper.getMappingInfo()
        // Index 2 of the info lists the mapped addresses in full, uncompressed form inside
        // brackets.
        assertEquals("[64:ff9b:0:0:0:0:c0a8:101]", info[2])
        assertEquals(listOf("no", "no", "[]"), Nat64Mapper.getMappingInfo())
    }

    @Test
    fun ipv6OnlyGateStopsMappingOnADualStackLink() {
        // The ipv6_only parameter "1" limits mapping to links that have no IPv4 address.
        Apollo.setToggle("ipstack_nat64", true, mapOf("ipv6_only" to "1"))
        MapperSwitches.setApolloName("ipstack_nat64")
        // This link has both an IPv4 and an IPv6 address, so the gate blocks mapping and the input
        // comes back unchanged.
        Nat64Updater.update(props("192.168.1.2/24", "2001:db8::5/64"))
        val v4 = InetAddress.getByName("10.0.0.1")
        assertEquals(listOf(v4), Nat64Mapper.mapAddresses(listOf(v4)))
    }

    @Test
    fun disabledMapperLeavesAddressesAlone() {
        // No toggle is set, so the mapper stays off and getMappingInfo reports three empty
        // strings.
        MapperSwitches.setApolloName("ipstack_nat64")
        Nat64Updater.update(props("2001:db8::5/64"))
        val v4 = InetAddress.getByName("10.0.0.1")
        assertEquals(listOf(v4), Nat64Mapper.mapAddresses(listOf(v4)))
        assertEquals(listOf("", "", ""), Nat64Mapper.getMappingInfo())
    }
}
