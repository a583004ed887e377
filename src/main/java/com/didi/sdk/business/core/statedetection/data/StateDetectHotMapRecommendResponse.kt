/*
 * Parses the recommendation list: each item is a map point with its title, subtitle, coloured
 * labels, an optional guide and whether to show an arrow.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** Hot-map recommendations of the state detection page. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var items: List<Item>? = null

        class Item {
            /**
             * Coordinates are non-null Doubles starting at 0.0; nothing here tells a missing
             * position from one at 0.0.
             */
            var lat: Double = 0.0
            var lng: Double = 0.0
            var title: String? = null
            var subtitle: String? = null
            var labels: List<Label>? = null
            var guide: Guide? = null
            var showArrow: Boolean = false

            class Label {
                var text: String? = null
                var textColor: String? = null
                var bgColor: String? = null
            }

            /**
             * bubbleText is a constructor val, fixed once built; the other guide fields stay
             * mutable.
             */
            class Guide(val bubbleText: String? = null) {
                var backgroundColor: String? = null
                var iconUrl: String? = null
                var iconText: String? = null
                var tagColor: String? = null
                var subText: String? = null
                var subTextColor: String? = null
                var guideIconUrl: String? = null
            }
        }
    }
}
