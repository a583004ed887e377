/*
 * Stores a tensor's elements as 32-bit floats in the buffer returned by buffer(). Every read and
 * load rewinds that buffer first, so access starts at position zero. Loads compare the array
 * length with the shape's size, reshape, then write, and integer access converts each element to
 * or from float.
 */
package tensor

import com.didi.aoe.extensions.support.common.DataType
import java.nio.Buffer

class Float32Tensor: Tensor {

    constructor() : super()
    constructor(shape: IntArray) : super(shape)

    override fun getDataType(): DataType {
        return DataType.FLOAT32
    }

    override fun getByteSize(): Int {
        return DataType.FLOAT32.byteSize()
    }

    override fun getDataAsFloats(): FloatArray {
        (buffer() as Buffer).rewind()
        val floatArray = FloatArray(elementCount())
        buffer().asFloatBuffer().get(floatArray)
        return floatArray
    }

    override fun loadFloats(floatArray: FloatArray, shape: IntArray) {
        // The check runs before reshape, so a mismatched array throws and leaves both the shape
        // and the data untouched.
        if (floatArray.size != Tensor.shapeSize(shape)) {
            throw IllegalStateException("The size of the array to be loaded does not match the specified shape.")
        }
        reshape(shape)
        (buffer() as Buffer).rewind()
        buffer().asFloatBuffer().put(floatArray)
    }

    override fun getDataAsInts(): IntArray {
        (buffer() as Buffer).rewind()
        val intArray = IntArray(elementCount())
        for (index in intArray.indices) {
            // Float to Int conversion truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            intArray[index] = buffer().getFloat().toInt()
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
            buffer().putFloat(i.toFloat())
        }
    }

}
