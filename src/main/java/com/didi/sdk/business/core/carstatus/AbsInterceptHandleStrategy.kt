/*
 * Declares one abstract hook for handling a set-online-status response, which receives the
 * start-off flag, a nullable response and a nullable callback.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

abstract class AbsInterceptHandleStrategy {

    abstract fun handleSetOnlineResponse(isStartOff: Boolean,
                                         result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?,
                                         callback: Callback?): Boolean
}
