/*
 * Checks CnameResolver and DnsQuestion against a UDP responder run inside the test. answerOnce
 * starts a thread that receives one query and keeps it in query for later assertions. It then
 * replies with the query's header and question plus one CNAME answer whose name ends in a
 * compression pointer into the question. Its parameters vary the response code, the transaction
 * id, the leading labels and the pointer target. The resolver takes a URL and a comma-separated
 * server list and returns the CNAME as a dotted name, or an empty string on an error code, a
 * mismatched id, input without a scheme, or a timeout.
 */
package j00

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs a one-shot DNS responder on 127.0.0.1:53 that answers with a CNAME. */
@RunWith(RobolectricTestRunner::class)
class CnameResolverTest {
    /**
     * The socket is bound once per test instance and closed in tearDown, so the next test can bind
     * the port again.
     */
    private val socket = DatagramSocket(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 53))
    private var query = ByteArray(0)

    @After
    fun tearDown() = socket.close()

    // "foo" "cdn" then a pointer to the "com" label of the question (offset 24)
    private fun answerOnce(rcode: Int, badId: Boolean = false, labels: String = "\u0003foo\u0003cdn", pointer: Int = 24) = Thread {
        // 512 bytes is the classic DNS-over-UDP message limit.
        val buf = ByteArray(512)
        val packet = DatagramPacket(buf, buf.size)
        socket.receive(packet)
        query = buf.copyOf(packet.length)
        // The rdata is the given labels followed by a two-byte pointer: 0xC0 sets the top two
        // bits, which marks a compression pointer, and the offset says where in the message the
        // rest of the name continues.
        val rdata = labels.toByteArray() + byteArrayOf(0xC0.toByte(), pointer.toByte())
        // The answer record's name is a pointer to offset 12, the question name, followed by type
        // 5 (CNAME), class 1 (IN), a TTL of 60 and the rdata length.
        val answer = byteArrayOf(0xC0.toByte(), 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, rdata.size.toByte()) + rdata
        // Copying the query's header keeps the transaction id, so the reply matches. badId bumps
        // the first id byte to break that match.
        val header = query.copyOf(12)
        if (badId) header[0] = (header[0] + 1).toByte()
        // 0x81 sets the response bit and keeps the recursion-desired bit. 0x80 sets
        // recursion-available, with the response code in the low bits. Byte 7 sets the answer
        // count to 1.
        header[2] = 0x81.toByte(); header[3] = (0x80 or rcode).toByte(); header[7] = 1
        // The question is echoed right after the header, which is what gives the pointer offsets
        // 16 and 24 their meaning.
        val reply = header + query.copyOfRange(12, query.size) + answer
        socket.send(DatagramPacket(reply, reply.size, packet.socketAddress))
    }.apply { start() }

    @Test
    fun resolvesCnameFromFirstServer() {
        val t = answerOnce(0)
        // The local responder answers, so the result comes from the first server in the list.
        assertEquals("foo.cdn.com", CnameResolver.resolveCname("https://www.example.com/x", "127.0.0.1,10.0.0.1"))
        t.join()
        // flags TC+RD, one question, QTYPE 5, class IN
        assertEquals(0x03, query[2].toInt()); assertEquals(0, query[3].toInt()); assertEquals(1, query[5].toInt())
        assertEquals(listOf<Byte>(0, 5, 0, 1), query.takeLast(4))
        // Each label is read after its length byte: offsets 13, 17 and 25 follow the length bytes
        // at 12, 16 and 24.
        assertEquals("www.example.com", String(query, 13, 3) + "." + String(query, 17, 7) + "." + String(query, 25, 3))
    }

    @Test
    fun pointerToSeveralLabelsCopiesWholeName() {
        // "edge" then a pointer to "example" "com" of the question (offset 16)
        val t = answerOnce(0, labels = "\u0004edge", pointer = 16)
        assertEquals("edge.example.com", CnameResolver.resolveCname("https://www.example.com/x", "127.0.0.1"))
        t.join()
    }

    @Test
    fun errorReplyOrForeignIdGivesEmpty() {
        // Response code 3 gives an empty result even though an answer record is present.
        var t = answerOnce(3)
        assertEquals("", CnameResolver.resolveCname("https://www.example.com/x", "127.0.0.1"))
        t.join()
        // A reply whose id does not match the query is ignored and gives an empty result.
        t = answerOnce(0, badId = true)
        assertEquals("", CnameResolver.resolveCname("https://www.example.com/x", "127.0.0.1"))
        t.join()
        // A bare host with no scheme gives an empty result, and no responder thread is needed for
        // it.
        assertEquals("", CnameResolver.resolveCname("www.example.com", "127.0.0.1"))
    }

    @Test
    fun unansweredQueryTimesOutAndFreesItsPort() {
        val packet = DatagramPacket(ByteArray(512), 512)
        // A short timeout keeps the test quick. The thread is a daemon so that a stuck query
        // cannot hold the JVM open.
        val question = DnsQuestion("www.example.com", "127.0.0.1").apply { timeoutMs = 100 }
        val t = Thread { question.query() }.apply { isDaemon = true; start() }
        // The test receives the query but never answers it, which forces the timeout path.
        socket.receive(packet)
        t.join(3000)
        assertFalse(t.isAlive)
        assertEquals("", question.cname)
        // Binding a new socket to the query's source port succeeds only if DnsQuestion closed its
        // own socket; otherwise the bind throws and the test fails.
        DatagramSocket(packet.port).close()
    }
}
