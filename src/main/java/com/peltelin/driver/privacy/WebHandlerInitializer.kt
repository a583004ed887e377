/*
 * Acts as a no-argument factory, building a new PrivacyProtocolManager.WebHandler on every
 * invocation.
 */
package com.peltelin.driver.privacy

/**
 * Initializer for WebHandler
 */
internal object WebHandlerInitializer : () -> PrivacyProtocolManager.WebHandler {

    override fun invoke(): PrivacyProtocolManager.WebHandler {
        return PrivacyProtocolManager.WebHandler()
    }

}
