package com.sdk.address.util

import com.didi.sdk.business.api.Passport

/** The home/company sync switch of each user, as the server last accepted it. */
class CommonAddressHelper {
    companion object {
        val homeCompanySwitch = HashMap<String, Int>()

        fun getUid(): String? = Passport.getInstance().uid

        fun getPhone(): String? = null

        fun syncHomeCompany(uid: String?, phone: String?, switch: Int) {
            homeCompanySwitch[uid ?: ""] = switch
        }
    }
}
