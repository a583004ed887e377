/*
 * Holds errno and a data block with the message list and tab definitions; data may be null.
 */
package com.didi.sdk.business.core.msg.api.model

/** One page of the message list as the server answers it. */
class PagerInfo {
    var errno: Int = 0
    var data: Data? = null

    class Data {
        var mList: List<HomeMsg>? = null
        var mTabDatas: List<TabData>? = null
    }

    /** One tab of the message centre. */
    class TabData {
        var tabType: Int = 0
        var name: String? = null
    }
}
