/*
 * Only Exception is caught, so an Error still propagates; a null argument does nothing.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

object StreamUtils {
    /** Closes [closeable] if it is there, ignoring any error. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
