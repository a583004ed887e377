package com.didichuxing.bigdata.dp.locsdk.common

/** The result of the GNSS calibration that came with a location. */
class DLocationExtraGNSSCalInfo(val status: Int = 0) : DLocationExtra
