/*
 * Stores the latest reverse-geocoded region in one shared instance and passes a numeric city id on
 * to the location service.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.LocService

/** Keeps the city found by reverse geocoding and hands its id to the location service. */
class CityIdUtil private constructor() {
    var countryCode: String? = null
        private set
    var cityId: String? = null
        private set
    var districtId: String? = null
        private set
    var province: String? = null
        private set
    var provinceName: String? = null
        private set
    var countyId: String? = null
        private set

    /**
     * Synchronized, so concurrent writers change all six fields together; the getters are not
     * synchronized.
     */
    @Synchronized
    fun update(countryCode: String?, cityId: String, districtId: String?, province: String?, provinceName: String?, countyId: String?) {
        this.countryCode = countryCode
        this.cityId = cityId
        this.districtId = districtId
        this.province = province
        this.provinceName = provinceName
        this.countyId = countyId
        // Only a numeric id reaches the location service. "110" sets 110, while "abc" is stored
        // here but leaves the service's city id unchanged.
        cityId.toIntOrNull()?.let { LocService.getInstance().setCityId(it) }
    }

    companion object {
        private val instance = CityIdUtil()

        @JvmStatic
        fun getInstance(): CityIdUtil = instance
    }
}
