/*
 * BoundedBuffer keeps at most capacity items and passes each evicted head to a callback. Null adds
 * are ignored, and drainAll empties the buffer. A capacity of zero must not loop, and the buffer
 * then keeps whatever is added.
 */
package app.track.store

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BoundedBufferTest {

    @Test
    fun evictsTheHeadWhenFull() {
        val evicted = mutableListOf<Int>()
        val buffer = BoundedBuffer<Int>(3) { evicted += it }
        listOf(1, 2, 3, 4).forEach { buffer.add(it) }
        // Null is ignored, so it neither counts toward capacity nor evicts anything.
        buffer.add(null)
        assertEquals(listOf(1), evicted)
        assertEquals(listOf(2, 3, 4), buffer.snapshot())
        assertEquals(listOf(2, 3, 4), buffer.drainAll())
        assertTrue(buffer.drainAll().isEmpty())
    }

    @Test(timeout = 2000)
    fun aCapacityOfZeroDoesNotHang() {
        val buffer = BoundedBuffer<Int>(0)
        buffer.add(1)
        buffer.add(2)
        assertEquals(listOf(1, 2), buffer.snapshot())
    }
}
