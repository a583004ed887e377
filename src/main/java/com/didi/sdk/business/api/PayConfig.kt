/*
 * Declares the four values the payment module reads from the app: host, pay type, app key and
 * order prefix.
 */
package com.didi.sdk.business.api

/** What the payment module needs from the app. */
object PayConfig {
    interface Provider {
        fun payHost(): String
        fun payType(): Int
        fun appKey(): String
        fun orderPrefix(): String
    }
}
