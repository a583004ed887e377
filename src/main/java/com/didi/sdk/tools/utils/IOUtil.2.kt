package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * Returns the receiver, or null; any exception thrown by close is swallowed.
 */
fun Closeable?.closeSilently(): Closeable? {
    return this?.apply { runCatching { close() } }
}
