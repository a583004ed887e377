package report

import com.didi.sdk.business.api.Tracker2
import hybrid.HybridExport

class Reporter {

    companion object {
        @JvmStatic
        @HybridExport
        fun report(scene: Int, params: String? = null) {
            // The map always carries a params key, which holds null when none is given.
            Tracker2.getInstance().track("tech_kickoff_report", mapOf(
                "scene" to scene,
                "params" to params,
            ))
        }

        @JvmStatic
        @HybridExport
        fun reportLogin() {
            Tracker2.getInstance().trackSimpleEvent("hh_driver_login_en")
        }

    }

}
