/*
 * Checks the ping round that ReachThreshold runs against a host resolved through
 * NetConfig.resolver. The first test resolves ping.test to loopback and listens there on a free
 * port. The round stored under the current pingIdCounter value must then hold exactly that address
 * with a non-negative result. The second test makes every lookup fail, so PingAddress gives null
 * and no round is stored. tearDown restores Dns.SYSTEM because the resolver is shared across
 * tests.
 */
package com.didiglobal.teemo

import java.net.InetAddress
import java.net.ServerSocket
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetectorTest {
    @After
    fun tearDown() {
        NetConfig.resolver = Dns.SYSTEM
    }

    @Test
    fun pingRoundReachesEachAddressOfTheHost() = runBlocking {
        // Port 0 lets the system pick a free port, and the backlog of 5 lets connections queue
        // even though the test never calls accept.
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { server ->
            NetConfig.pingHost = "ping.test"
            NetConfig.pingPort = server.localPort
            NetConfig.resolver = object : Dns {
                override fun lookup(hostname: String) =
                    if (hostname == "ping.test") listOf(InetAddress.getLoopbackAddress()) else throw UnknownHostException(hostname)
            }
            ReachThreshold()(this)
            val round = Detector.pingResults[Detector.pingIdCounter.get()]!!
            assertEquals(setOf(InetAddress.getLoopbackAddress()), round.keys)
            assertTrue(round.values.single() >= 0)
        }
    }

    @Test
    fun failedLookupGivesNullAndNoRound() = runBlocking {
        NetConfig.resolver = object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
        }
        assertNull(PingAddress("bad.invalid")(this))
        NetConfig.pingHost = "bad.invalid"
        ReachThreshold()(this)
        assertNull(Detector.pingResults[Detector.pingIdCounter.get()])
    }
}
