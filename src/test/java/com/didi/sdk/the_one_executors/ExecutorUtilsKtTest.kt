/*
 * Checks the executor helpers that wrap lambdas, Runnables and Callables as jobs, and
 * safeNumLargeThan0's fallback for negative numbers.
 */
package com.didi.sdk.the_one_executors

import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutorUtilsKtTest {
    @Test
    fun wrapsTasksAndKeepsNumbersAtLeastZero() {
        var ran = 0
        val task: () -> Unit = { ran++ }
        task.toJob().execute()
        Runnable { ran += 10 }.toJob().execute()
        // 1 from the lambda plus 10 from the Runnable.
        assertEquals(11, ran)
        assertEquals("v", Callable { "v" }.toCall().call())
        assertEquals(4, (-3).safeNumLargeThan0(4))
        // Zero is kept, and only a negative value is replaced by the fallback.
        assertEquals(0, 0.safeNumLargeThan0(4))
        assertEquals(7L, (-1L).safeNumLargeThan0(7L))
    }
}
