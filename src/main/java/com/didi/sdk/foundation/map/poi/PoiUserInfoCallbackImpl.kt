/*
 * Answers the POI SDK's user queries with the uid and token that Passport currently holds, read
 * again on every call.
 */
package com.didi.sdk.foundation.map.poi

import com.didi.sdk.business.api.Passport
import com.sdk.poibase.IGetUserInfoCallback

/** Gives the POI SDK the signed-in driver. */
class PoiUserInfoCallbackImpl : IGetUserInfoCallback {
    override fun getUid(): String? = Passport.getInstance().getUid()

    override fun getToken(): String? = Passport.getInstance().getToken()
}
