package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.Omega

/** The app's analytics entry: hands each event to Omega. */
class Tracker2 private constructor() {
    fun trackEvent(name: String, params: Map<String, Any?>?) { Omega.trackEvent(name, params) }
    fun track(name: String, params: Map<String, Any?>?) { Omega.trackEvent(name, params) }
    /** Tracks a caught exception as the event "tech_exception" with its source and message. */
    fun logException(source: String, e: Throwable) {
        Omega.trackEvent("tech_exception", mapOf("source" to source, "exception" to e.toString()))
    }
    fun trackSimpleEvent(name: String) { Omega.trackEvent(name) }
    /** The page name of a screen: its class's simple name, null without a screen. */
    fun getPageName(activity: Any?): String? = activity?.javaClass?.simpleName

    companion object {
        private val instance = Tracker2()

        @JvmStatic
        fun getInstance(): Tracker2 = instance
    }
}
