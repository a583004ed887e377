/*
 * Carries the reverse-geocoding reply, with region names at the top level and region ids nested in
 * data; every field is nullable.
 */
package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The region service's reverse geocoding of the current point. */
class NGeoReverseResponse : BaseNetResponse() {
    var data: Data? = null
    var city: String? = null
    var countryCode: String? = null
    var district: String? = null
    var province: String? = null
    var provinceName: String? = null

    class Data {
        var cityId: String? = null
        var districtId: String? = null
        var countyId: String? = null
    }
}
