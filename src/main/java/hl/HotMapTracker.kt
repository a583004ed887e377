/*
 * Sends one analytics event per click or exposure of a hot-map row, with the row's title as the
 * only parameter. The two methods differ only in the event name.
 */
package hl

import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didichuxing.omega.sdk.Omega

/** Analytics of the hot-map recommendation rows. */
object HotMapTracker {
    @JvmStatic
    fun trackItemClick(item: StateDetectHotMapRecommendResponse.Data.Item) {
        Omega.trackEvent("hh_hot_map_recommend_item_ck", mapOf("title" to item.title))
    }

    @JvmStatic
    fun trackItemExpose(item: StateDetectHotMapRecommendResponse.Data.Item) {
        Omega.trackEvent("hh_hot_map_recommend_item_sw", mapOf("title" to item.title))
    }
}
