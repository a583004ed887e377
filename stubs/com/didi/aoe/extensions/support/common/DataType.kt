// Stands for the AoE inference SDK's tensor element type.
package com.didi.aoe.extensions.support.common

enum class DataType(private val bytes: Int) {
    FLOAT32(4),
    UINT8(1);

    fun byteSize(): Int = bytes
}
