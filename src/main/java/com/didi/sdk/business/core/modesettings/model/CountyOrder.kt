/*
 * Namespace for a county region, shown or hidden, and its optional title and URL.
 */
package com.didi.sdk.business.core.modesettings.model

/** County-order settings. */
class CountyOrder {

    class CountyRegion {
        var shown: Boolean = false
        var countyInfo: CountyInfo? = null

        fun isShown(): Boolean = shown
    }

    class CountyInfo {
        var title: String? = null
        var url: String? = null
    }
}
