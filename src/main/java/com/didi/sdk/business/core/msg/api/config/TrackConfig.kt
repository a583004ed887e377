/*
 * Forwards tracking events to a settable delegate; while trackDelegate is null, calls to track are
 * dropped.
 */
package com.didi.sdk.business.core.msg.api.config

object TrackConfig {

    var trackDelegate: TrackDelegate? = null

    fun track(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, params)
    }

    interface TrackDelegate {
        fun track(name: String, params: MutableMap<String, Any?>?)
    }

}
