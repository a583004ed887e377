// Stands for the logging SDK's logger factory.
package com.didi.sdk.logging

import logging.TagLogger

object LoggerFactory {
    @JvmStatic
    fun getLogger(tag: String): TagLogger = TagLogger(tag)
}
