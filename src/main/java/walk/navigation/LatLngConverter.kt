/*
 * Converts outer-map LatLng values into common-map LatLng by copying latitude and longitude,
 * either one at a time or for a whole list.
 */
package walk.navigation

import com.didi.map.outer.model.LatLng

class LatLngConverter {

    companion object {
        /**
         * The output list keeps the input order and size.
         */
        fun convertAll(latLngs: List<LatLng>): List<com.didi.common.map.model.LatLng> {
            return latLngs.map { latLng -> toDidiLatLng(latLng) }
        }

        fun toDidiLatLng(latLng: LatLng): com.didi.common.map.model.LatLng {
            return com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude)
        }
    }
}
