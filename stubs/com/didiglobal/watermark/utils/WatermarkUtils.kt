// Stands for the watermark SDK's key check: the key names an Apollo toggle, and a key is supported
// while that toggle is on (off by default).
package com.didiglobal.watermark.utils

import com.didichuxing.apollo.sdk.Apollo

object WatermarkUtils {
    @JvmStatic
    fun isSupported(key: String?): Boolean = Apollo.getToggle(key).allow()
}
