/*
 * Sends analytics events through BusinessTracker: report attaches scene and params to one event,
 * while reportLogin sends a fixed event without attributes.
 */
package report

import com.didi.sdk.business.api.BusinessTracker
import hybrid.HybridExport

class Reporter {

    companion object {
        @JvmStatic
        @HybridExport
        fun report(scene: Int, params: String? = null) {
            // A null params still enters the map under its key.
            BusinessTracker.getInstance().track("tech_kickoff_report", mapOf(
                "scene" to scene,
                "params" to params,
            ))
        }

        @JvmStatic
        @HybridExport
        fun reportLogin() {
            BusinessTracker.getInstance().trackSimpleEvent("hh_driver_login_en")
        }

    }

}
