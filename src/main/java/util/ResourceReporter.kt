/*
 * Sends one Omega event per interception with the URL, the interceptor's class name and the cost
 * in milliseconds.
 */
package util

import com.didichuxing.omega.sdk.Omega

/** Reports how long each resource interceptor took for a URL. */
object ResourceReporter {
    @JvmStatic
    fun report(url: String, interceptorClass: String, costMs: Long) {
        Omega.trackEvent("tech_fusion_resource_intercept", mapOf("url" to url, "interceptor" to interceptorClass, "cost" to costMs))
    }
}
