/*
 * Immutable holder of a web page's reverse-geocode request: nullable ids and an optional located
 * point with accuracy, provider and coordinate type.
 */
package request

/** A reverse-geocode request from a web page. */
class ReverseGeoRequest(
    private val productId: String?,
    private val accKey: String?,
    private val callerId: String?,
    private val location: Location?
) {
    /** The located point; coordinate type 4 is wgs84. */
    class Location(
        val latitude: Double,
        val longitude: Double,
        val accuracy: Float,
        val provider: String?,
        private val coordinateType: Int
    ) {
        /**
         * Unlike the other point fields, the coordinate type is read only through this accessor.
         */
        fun coordinateType() = coordinateType
    }

    fun productId() = productId
    fun accKey() = accKey
    fun callerId() = callerId
    fun location() = location
}
