package com.peltelin.driver.privacy

/** The privacy protocol pages. */
class PrivacyProtocolManager {
    /** Handles the privacy protocol's web pages. */
    class WebHandler
}
