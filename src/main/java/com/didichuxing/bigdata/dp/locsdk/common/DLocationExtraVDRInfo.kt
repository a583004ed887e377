package com.didichuxing.bigdata.dp.locsdk.common

/** What the VDR engine says about a location: slope (1 tunnel in, 0 out) and confidence (1 low, 0 high). */
class DLocationExtraVDRInfo(val slopeStatus: Int? = null, val lowConfidenceStatus: Int? = null) : DLocationExtra
