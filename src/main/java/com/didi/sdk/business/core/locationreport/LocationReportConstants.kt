/*
 * Groups string keys and integer values in a companion object, so they are read as compile-time
 * constants without an instance.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {

    companion object {
        /**
         * Equals Int.MAX_VALUE, the largest Int.
         */
        const val DEFAULT_MAX_LOC_AGE = 2147483647
        const val PARAM_COLLECT_INFO = "param_collect_info"
        const val PARAMS_OID = "params_oid"
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 500
        const val REQ_UP_BASIC_INFO = 10
        const val REQ_UP_ORDR_TRACK = 12
    }

}
