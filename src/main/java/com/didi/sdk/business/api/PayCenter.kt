/*
 * Keeps one process-wide holder of the PayConfig.Provider; register replaces any earlier provider,
 * and provider stays null until the first register call.
 */
package com.didi.sdk.business.api

/** Holds the payment configuration that the app registers at start. */
class PayCenter private constructor() {
    var provider: PayConfig.Provider? = null
        private set

    fun register(provider: PayConfig.Provider) {
        this.provider = provider
    }

    companion object {
        private val INSTANCE = PayCenter()

        @JvmStatic
        fun instance(): PayCenter = INSTANCE
    }
}
