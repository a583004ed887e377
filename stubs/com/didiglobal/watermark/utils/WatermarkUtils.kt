// Stands for the watermark SDK's key check: a key is supported when it is not blank.
package com.didiglobal.watermark.utils

object WatermarkUtils {
    @JvmStatic
    fun isSupported(key: String?): Boolean = !key.isNullOrBlank()
}
