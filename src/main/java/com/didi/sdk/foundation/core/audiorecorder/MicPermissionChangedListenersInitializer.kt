/*
 * Factory object that yields a new thread-safe set of MicPermissionCheckCallback instances each
 * time it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionChangedListenersInitializer : () -> MutableSet<MicPermissionCheckCallback> {
    override fun invoke(): MutableSet<MicPermissionCheckCallback> {
        // Null callbacks are rejected by the backing map with NullPointerException.
        return Collections.newSetFromMap(
            ConcurrentHashMap<MicPermissionCheckCallback, Boolean>()
        )
    }
}
