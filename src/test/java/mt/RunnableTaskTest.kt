/*
 * Verifies that RunnableTask runs the job it was given, whether that is a Runnable or a Kotlin
 * lambda. It also checks that CallableTask returns its job's value or lets the job's exception
 * reach the caller.
 */
package mt

import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Test

class RunnableTaskTest {
    @Test
    fun runsWhicheverJobIsSet() {
        var x = 0
        RunnableTask(Runnable { x = 1 }).execute()
        RunnableTask { x += 2 }.execute()
        assertEquals(3, x)
        assertEquals(42, CallableTask { 42 }.call())
        assertEquals("a", CallableTask(Callable { "a" }).call())
    }

    @Test(expected = IllegalStateException::class)
    fun callableErrorReachesCaller() {
        CallableTask(Callable<Int> { throw IllegalStateException() }).call()
    }
}
