/*
 * Holds a shape and a native-order direct buffer sized to it; subclasses fix the element type and
 * byte size and convert the data in and out.
 */
package tensor

import com.didi.aoe.extensions.support.common.DataType
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A tensor's shape and its data in a direct buffer of elementCount × byteSize bytes. */
abstract class Tensor {
    private var shape: IntArray = IntArray(0)
    private var buffer: ByteBuffer = allocate(0)

    constructor()
    /**
     * Runs reshape during base construction, so the subclass's getByteSize runs before the
     * subclass's own fields are initialized and must not depend on them.
     */
    constructor(shape: IntArray) {
        reshape(shape)
    }

    abstract fun getDataType(): DataType
    abstract fun getByteSize(): Int
    abstract fun getDataAsFloats(): FloatArray
    abstract fun loadFloats(floatArray: FloatArray, shape: IntArray)
    abstract fun getDataAsInts(): IntArray
    abstract fun loadInts(intArray: IntArray, shape: IntArray)

    fun buffer(): ByteBuffer = buffer

    fun elementCount(): Int = shapeSize(shape)

    /** Takes the new shape; the buffer is reallocated when its size changes. */
    fun reshape(shape: IntArray) {
        this.shape = shape.copyOf()
        val bytes = shapeSize(shape) * getByteSize()
        // Example: shape [2,3] with 4-byte elements needs 24 bytes; an existing 24-byte buffer is
        // kept along with its contents.
        if (buffer.capacity() != bytes) buffer = allocate(bytes)
    }

    private fun allocate(bytes: Int) = ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder())

    companion object {
        // An empty shape gives 1, a scalar; any zero dimension gives 0.
        @JvmStatic
        fun shapeSize(shape: IntArray): Int = shape.fold(1) { acc, d -> acc * d }
    }
}
