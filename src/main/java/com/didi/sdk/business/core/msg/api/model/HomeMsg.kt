/*
 * Pairs a message's user id with the tab type it belongs to.
 */
package com.didi.sdk.business.core.msg.api.model

/** One message of the message centre. */
class HomeMsg {
    var mUid: String? = null
    var msgTabType: Int = 0
}
