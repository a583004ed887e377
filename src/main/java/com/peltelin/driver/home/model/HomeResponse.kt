/*
 * Gives any response a typed payload that Gson fills from the JSON "data" field, on top of
 * BaseNetResponse.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse() {
    @JvmField
    @SerializedName("data")
    var data : T? = null
}
