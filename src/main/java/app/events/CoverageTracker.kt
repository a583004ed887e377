/*
 * Forwards the caller's parameter map unchanged as one analytics event under a fixed event name.
 */
package app.events

import com.didichuxing.omega.sdk.Omega

/** Sends the class coverage report as an analytics event. */
object CoverageTracker {
    const val EVENT = "tech_ability_coverage_class"

    @JvmStatic
    fun track(params: Map<String, String>) {
        Omega.trackEvent(EVENT, params)
    }
}
