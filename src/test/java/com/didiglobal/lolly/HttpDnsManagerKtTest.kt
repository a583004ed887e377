/*
 * Checks that runSafely catches an exception thrown by its task, sets
 * HttpDnsManager.threadErrorOccurred and tracks one Omega event whose thread_error attribute holds
 * the exception message. The second task counts down a latch. Awaiting it shows that work handed
 * to runSafely after a failing task still runs, and the asserts run only after it has.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpDnsManagerKtTest {
    @Test
    fun aThrowingTaskSetsTheFlagAndIsTracked() {
        Omega.events.clear()
        runSafely { throw RuntimeException("x") }
        val done = CountDownLatch(1)
        runSafely { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(HttpDnsManager.threadErrorOccurred)
        val event = Omega.events.single { it.id == "tech_lolly_dns_thread_error" }
        assertEquals("x", event.attrs["thread_error"])
    }
}
