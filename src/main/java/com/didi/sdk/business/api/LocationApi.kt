/*
 * Holds the city-lookup callback: onSuccess with a non-null city id, or onFail.
 */
package com.didi.sdk.business.api

/** Location contracts of the app. */
interface LocationApi {
    /** Told the city id that was found, or that none was. */
    interface Callback {
        fun onSuccess(cityId: String)
        fun onFail()
    }
}
