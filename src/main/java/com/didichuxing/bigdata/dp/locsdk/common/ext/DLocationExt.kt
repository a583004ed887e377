package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** True when a coordinate is not a number. */
fun isNaNError(location: DLocation): Boolean = location.latitude.isNaN() || location.longitude.isNaN()

/** True when the coordinates lie on the globe and are not the empty (0, 0). */
fun isLocationValid(location: DLocation): Boolean =
    location.latitude in -90.0..90.0 && location.longitude in -180.0..180.0 &&
        !(location.latitude == 0.0 && location.longitude == 0.0)
