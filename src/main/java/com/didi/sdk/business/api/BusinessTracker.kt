/*
 * Singleton that forwards every tracking call to Omega.trackEvent; the two-argument trackEvent and
 * track send the same event.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.Omega

/** The app's analytics entry: hands each event to Omega. */
class BusinessTracker private constructor() {
    fun trackEvent(name: String, params: Map<String, Any?>?) { Omega.trackEvent(name, params) }
    fun track(name: String, params: Map<String, Any?>?) { Omega.trackEvent(name, params) }
    /** The label is not sent; the event goes out with its attributes. */
    fun trackEvent(event: String, label: String, attrs: Map<String, Any?>?) { Omega.trackEvent(event, attrs) }
    /** Tracks a caught exception as the event "tech_exception" with its source and message. */
    fun logException(source: String, e: Throwable) {
        // Sends the exception as its toString, its class name plus message, without a stack trace.
        Omega.trackEvent("tech_exception", mapOf("source" to source, "exception" to e.toString()))
    }
    /**
     * Sends the event with no attributes.
     */
    fun trackSimpleEvent(name: String) { Omega.trackEvent(name) }
    /** The page name of a screen: its class's simple name, null without a screen. */
    fun getPageName(activity: Any?): String? = activity?.javaClass?.simpleName

    companion object {
        private val instance = BusinessTracker()

        @JvmStatic
        fun getInstance(): BusinessTracker = instance
    }
}
