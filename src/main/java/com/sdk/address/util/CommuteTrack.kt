/*
 * Reads the uid and token from the passport. The push-switch click is recorded as an Omega event
 * carrying the uid and the switch value.
 */
package com.sdk.address.util

import com.didi.sdk.business.api.Passport
import com.didichuxing.omega.sdk.Omega

/** Analytics of the commute settings. */
object CommuteTrack {
    fun getUserId(): String? = Passport.getInstance().uid

    fun getToken(): String? = Passport.getInstance().token

    fun trackPushSwitch(userId: String?, token: String?, switch: Int) {
        Omega.trackEvent("map_commute_push_switch_ck", mapOf("uid" to userId, "switch" to switch))
    }
}
