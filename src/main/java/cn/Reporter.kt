/*
 * Sends one Omega event per call that merges the caller's parameters with the page type, host and
 * path.
 */
package cn

import com.didichuxing.omega.sdk.Omega

/** Reports H5 page loads (type 0 before loading, 1 loaded) with the page's host, path and common parameters. */
object Reporter {
    @JvmStatic
    fun report(type: Int, host: String?, path: String?, params: Map<String, Any?>?) {
        // The three keys are added after params, so they replace same-named entries in params;
        // null params sends only those three.
        Omega.trackEvent("tech_hhdriver_h5_common_params", (params.orEmpty() + mapOf("type" to type, "host" to host, "path" to path)))
    }
}
