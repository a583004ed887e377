/*
 * getUid reads the current passport uid on every call, and getPhone always returns null.
 */
package com.sdk.address.util

import com.didi.sdk.business.api.Passport

/** The user of the home/company sync; the server keeps the switch, so nothing is kept here. */
class CommonAddressHelper {
    companion object {
        fun getUid(): String? = Passport.getInstance().uid

        fun getPhone(): String? = null

        fun syncHomeCompany(uid: String?, phone: String?, switch: Int) {}
    }
}
