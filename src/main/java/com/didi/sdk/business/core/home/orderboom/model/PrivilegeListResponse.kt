/*
 * Parses into data, then a list of items, each with a title, highlighted text, subtitle and URL to
 * open; any level may be null.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The driver's privilege list. */
class PrivilegeListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var items: List<Item>? = null

        class Item {
            var title: String? = null
            var highlightText: String? = null
            var subTitle: String? = null
            var jumpUrl: String? = null
        }
    }
}
