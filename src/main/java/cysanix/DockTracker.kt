/*
 * Sends dock analytics events through the shared BusinessTracker instance. Both static methods
 * forward their three arguments as a string map and differ only in event name.
 */
package cysanix

import com.didi.sdk.business.api.BusinessTracker

class DockTracker {

    companion object {

        @JvmStatic
        fun reportSwitch( page: String, dock_status: String, dock_status_sub: String) {
            // hh_dri_dock_sw
            BusinessTracker.getInstance().trackEvent(
                "hh_dri_dock_sw", mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }

        /**
         * Uses the same payload keys as reportSwitch.
         */
        @JvmStatic
        fun reportClick(page: String, dock_status: String, dock_status_sub: String) {
            // hh_dri_dock_ck
            BusinessTracker.getInstance().trackEvent(
                "hh_dri_dock_ck", mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }
    }
}
