/*
 * Sends one tracking event whose parameter map holds the page and statistics content, each only
 * when it is non-null.
 */
package pj

import com.didi.sdk.business.api.BusinessTracker

object MsgItemTracker {

    @JvmStatic
    fun report(page: String?, statisticsContent: String?) {

        val map: MutableMap<String, String> = HashMap()
        if (page != null) {
            map["page"] = page
        }
        if (statisticsContent != null) {
            map["statistics_content"] = statisticsContent
        }
        // With the prefix added, the event id is hh_msg_item_sw.
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", map)
    }

    private const val EVENT_ID_PREFIX = "hh_"
}
