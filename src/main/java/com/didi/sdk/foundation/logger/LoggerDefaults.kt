/*
 * Holds compile-time default tag and log file name constants.
 */
package com.didi.sdk.foundation.logger

object LoggerDefaults {
    const val DEFAULT_LOG_TAG = "default"
    const val DEFAULT_LOG_FILE = "default_main"
}
