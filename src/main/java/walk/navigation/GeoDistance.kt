/*
 * Computes the great-circle distance in metres between two coordinates with the haversine formula
 * and a 6371 km Earth radius. There is one entry point for DoubleGeo and one for map LatLng, and
 * both share the private degree-to-radian helper. A null argument makes either method return 0.0,
 * which looks the same as two identical points.
 */
package walk.navigation

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoDistance {

    /**
     * For two points one degree of latitude apart on the same meridian, dLat is 0.017453, c equals
     * dLat, and the result is about 111195 m.
     */
    fun haversineDistance(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val dLat = this.toRadians(point2.lat - point1.lat)
        val dLng = this.toRadians(point2.lng - point1.lng)

        val lat1Rad = this.toRadians(point1.lat)
        val lat2Rad = this.toRadians(point2.lat)
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLng / 2) * sin(dLng / 2) * cos(lat1Rad) * cos(lat2Rad)
        // c is the central angle in radians, and the atan2 form keeps it accurate when a is near 0
        // or 1.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // Earth radius in kilometres
        return c * 6371.0 * 1000 // 转换为米
    }

    /**
     * This body repeats haversineDistance with LatLng fields, so any change to the radius or the
     * formula must be made in both.
     */
    fun haversineDistanceLatLng(start: LatLng?, end: LatLng?): Double {
        if (start == null || end == null) {
            return 0.0
        }
        val lat1 = start.latitude
        val lon1 = start.longitude
        val lat2 = end.latitude
        val lon2 = end.longitude

        val dLat = this.toRadians(lat2 - lat1)
        val dLon = this.toRadians(lon2 - lon1)

        val lat1Rad = this.toRadians(lat1)
        val lat2Rad = this.toRadians(lat2)
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLon / 2) * sin(dLon / 2) * cos(lat1Rad) * cos(lat2Rad)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // Earth radius in kilometres
        return c * 6371.0 * 1000 // 转换为米
    }

    /**
     * For example, 180 degrees becomes π.
     */
    private fun toRadians(degrees: Double): Double {
        return degrees * PI / 180.0
    }
}
