/*
 * Holds one process-wide report source; updateReportSource is its only writer and the value starts
 * at zero.
 */
package com.didi.sdk.business.core.locationreport.api

/** Location reporting: the source that reports are tagged with. */
class LocationReportBusinessService private constructor() {

    var reportSource: Int = 0
        private set

    fun updateReportSource(source: Int) {
        reportSource = source
    }

    companion object {
        private val instance = LocationReportBusinessService()

        @JvmStatic fun getInstance(): LocationReportBusinessService = instance
    }
}
