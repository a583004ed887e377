/*
 * Function object producing an empty concurrent set of AudioRecordStateListener instances, with
 * one new set per call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordStateListenersInitializer : () -> MutableSet<AudioRecordStateListener> {
    override fun invoke(): MutableSet<AudioRecordStateListener> {
        // Iteration reflects concurrent changes loosely and never throws
        // ConcurrentModificationException.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordStateListener, Boolean>()
        )
    }
}
