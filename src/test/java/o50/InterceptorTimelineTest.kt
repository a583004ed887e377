/*
 * Verifies that Interceptors records each interceptor's self time, keyed by class name. Self time
 * is the span between its start and end minus the time spent in interceptors nested inside it.
 */
package o50

import okhttp3.Interceptor
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterceptorTimelineTest {

    class Outer : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }

    class Inner : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }

    @Test
    fun countsEachInterceptorsSelfTime() {
        val ctx = CallContext()
        val outer = Outer()
        val inner = Inner()
        // On the fake clock, outer starts at 0, inner runs from 10 to 30 and outer ends at 50.
        // That gives inner 20 ms and outer 50 - 20 = 30 ms.
        Interceptors.startInterceptor(outer, ctx)
        ShadowSystemClock.advanceBy(Duration.ofMillis(10))
        Interceptors.startInterceptor(inner, ctx)
        ShadowSystemClock.advanceBy(Duration.ofMillis(20))
        Interceptors.endInterceptor(inner, ctx)
        ShadowSystemClock.advanceBy(Duration.ofMillis(20))
        Interceptors.endInterceptor(outer, ctx)
        // Ending with a null context records nothing more.
        Interceptors.endInterceptor(outer, null)

        val a = Outer::class.java.name
        val b = Inner::class.java.name
        assertEquals(mapOf(a to 30L, b to 20L), ctx.timeline.timings)
        // describe lists name:millis entries joined by commas, outer first.
        assertEquals("$a:30,$b:20", ctx.timeline.describe())
    }
}
