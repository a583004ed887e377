/*
 * Holds one parameter rule: getFirstConfig returns the keys to remove and getSecondConfig the keys
 * to add, both null until set.
 */
package com.didi.sdk.foundation.hybrid.model

/** One rule of the H5 parameter config: the parameter keys to remove and the keys to add. */
class WebParamHandled {
    var remove: List<String>? = null
    var add: List<String>? = null

    fun getFirstConfig(): List<String>? = remove

    fun getSecondConfig(): List<String>? = add
}
