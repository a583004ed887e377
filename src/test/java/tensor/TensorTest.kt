/*
 * Checks tensor loading and conversion. Uint8Tensor clamps and truncates floats into 0..255 and
 * reads them back unsigned. Float32Tensor converts ints and truncates floats toward zero. A shape
 * whose product differs from the data length is rejected.
 */
package tensor

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class TensorTest {
    @Test
    fun uint8ClampsAndReadsUnsigned() {
        val t = Uint8Tensor()
        // 12.9 truncates to 12, 300 clamps to 255 and -3.5 to 0; at one byte per value the
        // capacity is 4.
        t.loadFloats(floatArrayOf(12.9f, 300f, -3.5f, 255f), intArrayOf(2, 2))
        assertEquals(4, t.buffer().capacity())
        assertArrayEquals(intArrayOf(12, 255, 0, 255), t.getDataAsInts())
        assertArrayEquals(floatArrayOf(12f, 255f, 0f, 255f), t.getDataAsFloats(), 0f)
    }

    @Test
    fun float32ConvertsBothWays() {
        val t = Float32Tensor(intArrayOf(3))
        t.loadInts(intArrayOf(1, -2, 3), intArrayOf(3))
        assertArrayEquals(floatArrayOf(1f, -2f, 3f), t.getDataAsFloats(), 0f)
        t.loadFloats(floatArrayOf(2.9f, -2.9f), intArrayOf(1, 2))
        // Two floats at four bytes each give a capacity of 8, and 2.9 and -2.9 become 2 and -2.
        assertEquals(8, t.buffer().capacity())
        assertArrayEquals(intArrayOf(2, -2), t.getDataAsInts())
    }

    @Test(expected = IllegalStateException::class)
    fun mismatchedShapeIsRejected() {
        // A 2x2 shape needs 4 values, but only 3 are given.
        Uint8Tensor().loadInts(intArrayOf(1, 2, 3), intArrayOf(2, 2))
    }
}
