package com.didi.sdk.business.api

/** Map service values. */
interface MapServiceProvider {

    /** A navigation target. */
    data class NavInfo(val lat: Double, val lng: Double, val title: String?)

    /** A place on the map. */
    interface Poi
}
