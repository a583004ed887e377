/*
 * Stores a tensor's elements as one unsigned byte each in the buffer returned by buffer(). Reads
 * rewind and mask every byte with 0xFF, turning the signed byte into a value from 0 to 255. Loads
 * check the length against the shape before reshaping, rewind, then clamp each value into 0 to 255
 * before narrowing it to a byte.
 */
package tensor

import com.didi.aoe.extensions.support.common.DataType
import java.nio.Buffer
import kotlin.math.max
import kotlin.math.min

class Uint8Tensor: Tensor {

    constructor() : super()
    constructor(shape: IntArray) : super(shape)

    override fun getDataType(): DataType {
        return DataType.UINT8
    }

    override fun getByteSize(): Int {
        return DataType.UINT8.byteSize()
    }

    override fun getDataAsFloats(): FloatArray {
        (buffer() as Buffer).rewind()
        val floatArray = FloatArray(elementCount())
        for (index in floatArray.indices) {
            // Each byte holds an unsigned value
            floatArray[index] = (buffer().get().toInt() and 0xFF).toFloat()
        }
        return floatArray
    }

    override fun loadFloats(floatArray: FloatArray, shape: IntArray) {
        // The size is checked before reshape, so a mismatch throws and leaves the tensor
        // unchanged.
        if (floatArray.size != Tensor.shapeSize(shape)) {
            throw IllegalStateException("The size of the array to be loaded does not match the specified shape.")
        }
        reshape(shape)
        (buffer() as Buffer).rewind()
        for (f in floatArray) {
            // Clamp to the unsigned byte range
            buffer().put(max(min(f.toInt(), 255), 0).toByte())
        }
    }

    override fun getDataAsInts(): IntArray {
        (buffer() as Buffer).rewind()
        val intArray = IntArray(elementCount())
        for (index in intArray.indices) {
            // Each byte holds an unsigned value
            intArray[index] = buffer().get().toInt() and 0xFF
        }
        return intArray
    }

    override fun loadInts(intArray: IntArray, shape: IntArray) {
        if (intArray.size != Tensor.shapeSize(shape)) {
            throw IllegalStateException("The size of the array to be loaded does not match the specified shape.")
        }
        reshape(shape)
        (buffer() as Buffer).rewind()
        for (i in intArray) {
            // Clamp to the unsigned byte range
            buffer().put(max(min(i.toDouble(), 255.0), 0.0).toInt().toByte())
        }
    }

}
