/*
 * Creates an empty concurrent set for LoginStateChangedListener objects, packaged as an object
 * that implements a no-argument function so callers can invoke it as a factory.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object LoginStateListenersInitializer:()->MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
       // Each call builds a new set, and a listener that is equal to one already present is stored
       // only once.
       return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener, Boolean>()
        )
    }
}
